package logging;

import android.util.Log;

import java.util.Locale;

/**
 * The app's one logger. Messages are format strings with optional arguments, as String.format
 * takes them; a message without arguments is logged as it is, so a lone '%' is safe.
 */
public final class Logger2 {
    private static final String TAG = "Tag";

    private Logger2() {
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void log(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void log(Throwable t) {
        Log.w(TAG, t.toString(), t);
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void error(Throwable t) {
        Log.e(TAG, t.toString(), t);
    }

    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
