package logging;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's one logger. Messages are format strings with optional arguments, as String.format
 * takes them; a message without arguments is logged as it is, so a lone '%' is safe.
 * Once setLogDir is called, every message is also appended to app.log in that directory, where the
 * support form collects the logs from (logs.LogArchive).
 */
public final class Logger2 {
    private static final String TAG = "Tag";

    private static File logFile;
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private Logger2() {
    }

    public static synchronized void setLogDir(File dir) {
        dir.mkdirs();
        logFile = new File(dir, "app.log");
    }

    public static void debug(String format, Object... args) {
        String message = format(format, args);
        Log.d(TAG, message);
        toFile('D', message, null);
    }

    public static void info(String format, Object... args) {
        String message = format(format, args);
        Log.i(TAG, message);
        toFile('I', message, null);
    }

    public static void log(String format, Object... args) {
        String message = format(format, args);
        Log.i(TAG, message);
        toFile('I', message, null);
    }

    public static void log(Throwable t) {
        Log.w(TAG, t.toString(), t);
        toFile('W', t.toString(), t);
    }

    public static void error(String format, Object... args) {
        String message = format(format, args);
        Log.e(TAG, message);
        toFile('E', message, null);
    }

    public static void error(Throwable t) {
        Log.e(TAG, t.toString(), t);
        toFile('E', t.toString(), t);
    }

    private static synchronized void toFile(char level, String message, Throwable t) {
        if (logFile == null) {
            return;
        }
        // Failures go to the system log only: logging them here would come back to this method.
        try (Writer out = new FileWriter(logFile, true)) {
            out.write(TIME.format(new Date()) + " " + level + " " + message + "\n");
            if (t != null) {
                out.write(Log.getStackTraceString(t));
            }
        } catch (IOException e) {
            Log.w(TAG, "log file: " + e);
        }
    }

    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
