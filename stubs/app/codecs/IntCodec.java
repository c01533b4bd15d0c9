package codecs;

import java.nio.ByteBuffer;

/**
 * Stand-in for binaryprefs' int serializer (the library is not served): a type byte (2), then the
 * value as DataOutput writes it, the layout com.ironz.binaryprefs.Preferences stores an int in.
 */
public final class IntCodec {

    public byte[] encode(int value) {
        return ByteBuffer.allocate(5).put((byte) 2).putInt(value).array();
    }
}
