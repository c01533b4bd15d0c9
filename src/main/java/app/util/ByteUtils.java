package app.util;

/**
 * Byte array helpers for the Bluetooth packets and the cipher keys. Ints are packed little-endian,
 * 4 bytes each, as CfbBlockCipher.bytesToInts reads them.
 */
public final class ByteUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public static byte[] concat3(byte[] a, byte[] b, byte[] c) {
        return concat(concat(a, b), c);
    }

    public static byte[] concat4(byte[] a, byte[] b, byte[] c, byte[] d) {
        return concat(concat3(a, b, c), d);
    }

    /**
     * The packet without its 2-byte command prefix.
     */
    public static byte[] skipHeader(byte[] packet) {
        byte[] body = new byte[Math.max(0, packet.length - 2)];
        System.arraycopy(packet, packet.length - body.length, body, 0, body.length);
        return body;
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Two hex digits per byte, e.g. a MAC without its colons: "A1B2C3D4E5F6" gives 6 bytes.
     */
    public static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Both bytes read unsigned: 0x01, 0x2C gives 300.
     */
    public static int toShort(byte hi, byte lo) {
        return ((hi & 0xFF) << 8) | (lo & 0xFF);
    }

    public static byte[] intsToBytes(int[] ints) {
        byte[] bytes = new byte[ints.length * 4];
        for (int i = 0; i < ints.length; i++) {
            bytes[i * 4] = (byte) ints[i];
            bytes[i * 4 + 1] = (byte) (ints[i] >>> 8);
            bytes[i * 4 + 2] = (byte) (ints[i] >>> 16);
            bytes[i * 4 + 3] = (byte) (ints[i] >>> 24);
        }
        return bytes;
    }

    /**
     * The length is a multiple of 4; trailing bytes past the last whole int are dropped.
     */
    public static int[] toIntArray(byte[] bytes) {
        int[] ints = new int[bytes.length / 4];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = (bytes[i * 4] & 0xFF)
                    | (bytes[i * 4 + 1] & 0xFF) << 8
                    | (bytes[i * 4 + 2] & 0xFF) << 16
                    | (bytes[i * 4 + 3] & 0xFF) << 24;
        }
        return ints;
    }
}
