package w4;

import kotlin.text.StringsKt;

/**
 * Static facade over kotlin's StringsKt, adding no checks of its own. flags is the mask of Kotlin's
 * default arguments: with bit 2 set the third argument takes its default (false, or the original).
 */
public final class d_2 {

    public static Long a(String string) {

        return StringsKt.toLongOrNull(string);
    }

    public static boolean e(String original, String str, boolean ignoreCase, int flags, Object model) {

        return StringsKt.endsWith(original, str, (flags & 2) == 0 && ignoreCase);
    }

    public static String s(String original, String str, String str2, int flags, Object model) {

        return StringsKt.substringAfter(original, str, (flags & 2) != 0 ? original : str2);
    }

    public static String u(String original, char c, String defaultValue, int flags, Object model) {

        return StringsKt.substringAfterLast(original, c, (flags & 2) != 0 ? original : defaultValue);
    }

    public static String x(String original, char c, String defaultValue, int flags, Object model) {

        return StringsKt.substringBefore(original, c, (flags & 2) != 0 ? original : defaultValue);
    }

    public static String y(String original, String str, String replacement, int flags, Object model) {

        return StringsKt.substringBeforeLast(original, str, (flags & 2) != 0 ? original : replacement);
    }

    public static CharSequence z(CharSequence charSequence) {

        return StringsKt.trim(charSequence);
    }
}
