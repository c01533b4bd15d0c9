package b3;

/**
 * Returns an s_2 for the type given by the i3.a_2 argument.
 */
public interface t_2 {
    <T> s_2<T> b(e_2 gson, i3.a_2<T> type);
}
