package codecs;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for binaryprefs' string serializer (the library is not served): a type byte (0), the
 * length of the UTF-8 bytes, then the bytes, the layout com.ironz.binaryprefs.Preferences stores a
 * string in.
 */
public final class StringCodec {

    public byte[] encode(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(5 + bytes.length)
                .put((byte) 0).putInt(bytes.length).put(bytes).array();
    }
}
