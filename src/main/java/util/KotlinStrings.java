package util;

import kotlin.text.StringsKt;

/**
 * Static facade over kotlin's StringsKt, adding no checks of its own. flags is the mask of Kotlin's
 * default arguments: with bit 2 set the third argument takes its default (false, or the original).
 */
public final class KotlinStrings {

    public static Long toLongOrNull(String string) {

        return StringsKt.toLongOrNull(string);
    }

    public static boolean endsWith(String original, String str, boolean ignoreCase, int flags, Object model) {

        return StringsKt.endsWith(original, str, (flags & 2) == 0 && ignoreCase);
    }

    public static String substringAfter(String original, String str, String str2, int flags, Object model) {

        return StringsKt.substringAfter(original, str, (flags & 2) != 0 ? original : str2);
    }

    public static String substringAfterLast(String original, char c, String defaultValue, int flags, Object model) {

        return StringsKt.substringAfterLast(original, c, (flags & 2) != 0 ? original : defaultValue);
    }

    public static String substringBefore(String original, char c, String defaultValue, int flags, Object model) {

        return StringsKt.substringBefore(original, c, (flags & 2) != 0 ? original : defaultValue);
    }

    public static String substringBeforeLast(String original, String str, String replacement, int flags, Object model) {

        return StringsKt.substringBeforeLast(original, str, (flags & 2) != 0 ? original : replacement);
    }

    public static CharSequence trim(CharSequence charSequence) {

        return StringsKt.trim(charSequence);
    }
}
