package protocol;

/**
 * Command ids of the GATT protocol on characteristic FFE1. Only the first two bytes of a packet
 * name its command, so every id here has its own 2-byte prefix. Car-to-phone commands start with
 * 0x5A, phone-to-car ones with 0xA5; the rest of a packet is its (mostly encrypted) body.
 */
public final class Commands {

    // Car to phone (the car writes them to FFE1).

    /** Followed by the car's 32-byte secret key, encrypted with the master key. */
    public static final byte[] SECRET_KEY = {0x5A, 0x01};
    /** Followed by a 16-byte challenge. */
    public static final byte[] IDENTIFICATION_REQUEST = {0x5A, 0x02};
    /** Followed by the request type and a 2-byte little-endian lockout time in seconds. */
    public static final byte[] PUK_REQUEST = {0x5A, 0x03};
    public static final byte[] SERVICE_TAG_IN_LIST = {0x5A, 0x04};
    /** Followed by one encrypted 32-byte tag record. */
    public static final byte[] TAGS_LIST = {0x5A, 0x05};
    /** Followed by the encrypted device info. */
    public static final byte[] INFO = {0x5A, 0x06};
    /** Followed by the error code. */
    public static final byte[] SYNCHRONIZATION_ERROR = {0x5A, 0x07};

    // Phone to car (indicated on FFE1).

    public static final byte[] ENCRYPTED_ANSWER = {(byte) 0xA5, 0x01};
    /** Sent as it is, with no body. */
    public static final byte[] IDENTIFICATION_REJECT = {(byte) 0xA5, 0x02};
    public static final byte[] PUK_RESPONSE = {(byte) 0xA5, 0x03};
    /** Sent as it is, with no body. */
    public static final byte[] GET_TAGS = {(byte) 0xA5, 0x04};
    public static final byte[] REMOVE_TAG = {(byte) 0xA5, 0x05};
    /** Sent as it is, with no body. */
    public static final byte[] INFO_REQUEST = {(byte) 0xA5, 0x06};
    public static final byte[] CONFIRM_SERVICE_TAG = {(byte) 0xA5, 0x07};

    private Commands() {
    }
}
