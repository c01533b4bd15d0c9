package codecs;

import java.nio.ByteBuffer;

/**
 * Stand-in for binaryprefs' boolean serializer (the library is not served): a type byte (5), then
 * the value as DataOutput writes it, the layout com.ironz.binaryprefs.Preferences stores a boolean
 * in.
 */
public final class BooleanCodec {

    public byte[] encode(boolean value) {
        return ByteBuffer.allocate(2).put((byte) 5).put((byte) (value ? 1 : 0)).array();
    }
}
