package app.util;

import logging.Logger2;

/**
 * Non-fatal failures the app survives. They are reported locally, to the app's log.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void recordNonFatal(Throwable t) {
        Logger2.error(t);
    }
}
