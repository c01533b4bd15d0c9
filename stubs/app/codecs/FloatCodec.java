package codecs;

import java.nio.ByteBuffer;

/**
 * Stand-in for binaryprefs' float serializer (the library is not served): a type byte (4), then the
 * value as DataOutput writes it, the layout com.ironz.binaryprefs.Preferences stores a float in.
 */
public final class FloatCodec {

    public byte[] encode(float value) {
        return ByteBuffer.allocate(5).put((byte) 4).putInt(Float.floatToIntBits(value)).array();
    }
}
