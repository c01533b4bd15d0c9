package b3;

import com.google.gson.JsonIOException;

import java.io.IOException;

/**
 * Reads a value with b and writes one with d. Once wrapped by a(), implementations need not handle
 * null themselves.
 */
public abstract class s_2<T> {
    public abstract T b(j3.a_2 reader);

    public abstract void d(j3.c_2 jsonWriter, T value);

    /**
     * Returns a wrapper that reads a NULL token as null and writes a null value through P(). Every
     * other case goes to this instance.
     */
    public final s_2<T> a() {
        return new s_2<T>() {
            @Override
            public T b(j3.a_2 reader) {
                if (reader.b0() == j3.b_2.NULL) {
                    reader.X();
                    return null;
                }
                return s_2.this.b(reader);
            }

            @Override
            public void d(j3.c_2 writer, T value) {
                if (value == null) {
                    writer.P();
                } else {
                    s_2.this.d(writer, value);
                }
            }
        };
    }

    /**
     * Writes value into a fresh e3.g_2 and returns what its g0() yields. An IOException would
     * surface as JsonIOException.
     */
    public final j_2 c(T value) {
        try {
            // d() declares no checked exception; this unreachable throw keeps the IOException catch legal
            if (false) {
                throw (IOException) null;
            }
            e3.g_2 jsonWriter = new e3.g_2();
            d(jsonWriter, value);
            return jsonWriter.g0();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
