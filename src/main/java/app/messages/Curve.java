package app.messages;

import com.google.protobuf.Internal;

/**
 * Enum of EcParams (field 2). Only the unset value 0 is named; the messages keep the raw number,
 * and forNumber gives null for any other, which they read as UNRECOGNIZED.
 */
public enum Curve implements Internal.EnumLite {
    UNKNOWN_CURVE(0),
    UNRECOGNIZED(-1),
    ;

    public final int getNumber() {
        return value;
    }

    public static Curve forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_CURVE;
            default: return null;
        }
    }

    private final int value;

    private Curve(int value) {
        this.value = value;
    }
}
