package codecs;

import java.nio.ByteBuffer;

/**
 * Stand-in for binaryprefs' long serializer (the library is not served): a type byte (3), then the
 * value as DataOutput writes it, the layout com.ironz.binaryprefs.Preferences stores a long in.
 */
public final class LongCodec {

    public byte[] encode(long value) {
        return ByteBuffer.allocate(9).put((byte) 3).putLong(value).array();
    }
}
