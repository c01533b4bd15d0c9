package app.messages;

import com.google.protobuf.Internal;

/**
 * Enum of EcParams (field 1). Only the unset value 0 is named; the messages keep the raw number,
 * and forNumber gives null for any other, which they read as UNRECOGNIZED.
 */
public enum HashAlgorithm implements Internal.EnumLite {
    UNKNOWN_HASH(0),
    UNRECOGNIZED(-1),
    ;

    public final int getNumber() {
        return value;
    }

    public static HashAlgorithm forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_HASH;
            default: return null;
        }
    }

    private final int value;

    private HashAlgorithm(int value) {
        this.value = value;
    }
}
