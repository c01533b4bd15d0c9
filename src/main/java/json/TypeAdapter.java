package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a value with read and writes one with write. Once wrapped by nullSafe(), implementations need not handle
 * null themselves.
 */
public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader reader) throws IOException;

    public abstract void write(JsonWriter jsonWriter, T value) throws IOException;

    /**
     * Returns a wrapper that reads a NULL token as null and writes a null value through nullValue(). Every
     * other case goes to this instance.
     */
    public final TypeAdapter<T> nullSafe() {
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader reader) throws IOException {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                return TypeAdapter.this.read(reader);
            }

            @Override
            public void write(JsonWriter writer, T value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                } else {
                    TypeAdapter.this.write(writer, value);
                }
            }
        };
    }

    /**
     * Writes value into a fresh JsonTreeWriter and returns what its get() yields. An IOException would
     * surface as JsonIOException.
     */
    public final JsonElement toJsonTree(T value) {
        try {
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            write(jsonWriter, value);
            return jsonWriter.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
