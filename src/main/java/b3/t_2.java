package b3;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Returns an s_2 for the type given by the TypeToken argument.
 */
public interface t_2 {
    <T> s_2<T> b(Gson gson, TypeToken<T> type);
}
