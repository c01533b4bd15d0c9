package b3;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a value with b and writes one with d. Once wrapped by a(), implementations need not handle
 * null themselves.
 */
public abstract class s_2<T> {
    public abstract T b(JsonReader reader) throws IOException;

    public abstract void d(JsonWriter jsonWriter, T value) throws IOException;

    /**
     * Returns a wrapper that reads a NULL token as null and writes a null value through nullValue(). Every
     * other case goes to this instance.
     */
    public final s_2<T> a() {
        return new s_2<T>() {
            @Override
            public T b(JsonReader reader) throws IOException {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                return s_2.this.b(reader);
            }

            @Override
            public void d(JsonWriter writer, T value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                } else {
                    s_2.this.d(writer, value);
                }
            }
        };
    }

    /**
     * Writes value into a fresh JsonTreeWriter and returns what its get() yields. An IOException would
     * surface as JsonIOException.
     */
    public final JsonElement c(T value) {
        try {
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            d(jsonWriter, value);
            return jsonWriter.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
