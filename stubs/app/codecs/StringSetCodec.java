package codecs;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;

/**
 * Stand-in for binaryprefs' string set serializer (the library is not served): a type byte (1),
 * the number of strings, then each as its UTF-8 length and bytes, the layout
 * com.ironz.binaryprefs.Preferences stores a string set in.
 */
public final class StringSetCodec {

    public byte[] encode(Set<String> value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeByte(1);
            out.writeInt(value.size());
            for (String s : value) {
                byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
                out.writeInt(utf8.length);
                out.write(utf8);
            }
        } catch (IOException e) {
            // A ByteArrayOutputStream never fails to write.
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
