package protocol;

/**
 * Fixed answers of the GATT server.
 */
public final class ResponseCodes {

    /**
     * The value a car reads from FFE3, telling it that the tag service of this app answers.
     */
    public static final byte[] READ_RESPONSE = {(byte) 0xA5, 0x00};

    private ResponseCodes() {
    }
}
