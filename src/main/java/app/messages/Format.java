package app.messages;

import com.google.protobuf.Internal;

/**
 * Enum of Profile (field 3). Only the unset value 0 is named; the messages keep the raw number, and
 * forNumber gives null for any other, which they read as UNRECOGNIZED.
 */
public enum Format implements Internal.EnumLite {
    UNKNOWN_FORMAT(0),
    UNRECOGNIZED(-1),
    ;

    public final int getNumber() {
        return value;
    }

    public static Format forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_FORMAT;
            default: return null;
        }
    }

    private final int value;

    private Format(int value) {
        this.value = value;
    }
}
