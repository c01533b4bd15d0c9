package app.messages;

import com.google.protobuf.Internal;

/**
 * Enum of ItemListReply.ItemEntry (field 2). Only the unset value 0 is named; the messages keep the
 * raw number, and forNumber gives null for any other, which they read as UNRECOGNIZED.
 */
public enum Status implements Internal.EnumLite {
    UNKNOWN_STATUS(0),
    UNRECOGNIZED(-1),
    ;

    public final int getNumber() {
        return value;
    }

    public static Status forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_STATUS;
            default: return null;
        }
    }

    private final int value;

    private Status(int value) {
        this.value = value;
    }
}
