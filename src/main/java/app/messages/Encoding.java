package app.messages;

import com.google.protobuf.Internal;

/**
 * Enum of EcParams (field 3). Only the unset value 0 is named; the messages keep the raw number,
 * and forNumber gives null for any other, which they read as UNRECOGNIZED.
 */
public enum Encoding implements Internal.EnumLite {
    UNKNOWN_ENCODING(0),
    UNRECOGNIZED(-1),
    ;

    public final int getNumber() {
        return value;
    }

    public static Encoding forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_ENCODING;
            default: return null;
        }
    }

    private final int value;

    private Encoding(int value) {
        this.value = value;
    }
}
