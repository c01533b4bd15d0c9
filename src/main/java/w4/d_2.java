package w4;

/**
 * Static facade. Every method passes its arguments unchanged to the same-named static method of
 * another class and returns that result, adding no checks of its own.
 */
public final class d_2 extends p_2 {

    public static Long a(String string) {

        return l_2.a(string);
    }

    public static boolean e(String original, String str, boolean ignoreCase, int flags, Object model) {

        return m_2.e(original, str, ignoreCase, flags, model);
    }

    public static String s(String original, String str, String str2, int flags, Object model) {

        return n_2.s(original, str, str2, flags, model);
    }

    public static String u(String original, char c, String defaultValue, int flags, Object model) {

        return n_2.u(original, c, defaultValue, flags, model);
    }

    public static String x(String original, char c, String defaultValue, int flags, Object model) {

        return n_2.x(original, c, defaultValue, flags, model);
    }

    public static String y(String original, String str, String replacement, int flags, Object model) {

        return n_2.y(original, str, replacement, flags, model);
    }

    public static CharSequence z(CharSequence charSequence) {

        return n_2.z(charSequence);
    }
}
