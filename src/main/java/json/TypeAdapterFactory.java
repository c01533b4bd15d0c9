package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Returns a TypeAdapter for the type given by the TypeToken argument.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
