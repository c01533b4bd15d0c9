package app.messages;

import com.google.protobuf.Internal;

/**
 * Enum of ItemListReply.ItemEntry (field 4) and Label (field 3). Only the unset value 0 is named;
 * the messages keep the raw number, and forNumber gives null for any other, which they read as
 * UNRECOGNIZED.
 */
public enum Prefix implements Internal.EnumLite {
    UNKNOWN_PREFIX(0),
    UNRECOGNIZED(-1),
    ;

    public final int getNumber() {
        return value;
    }

    public static Prefix forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN_PREFIX;
            default: return null;
        }
    }

    private final int value;

    private Prefix(int value) {
        this.value = value;
    }
}
