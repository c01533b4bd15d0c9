package utils;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import logging.Logger2;

/**
 * Helpers shared by the screens.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Logs the power state that decides whether Android keeps the tag service running in the
     * background, the risk the Android warning tells the user about. The log goes with the
     * support logs, so a stopped service can be explained later.
     */
    public static void checkSystemState(Context context) {
        if (context == null) {
            return;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return;
        }
        Logger2.log("System state: powerSaveMode=%b", powerManager.isPowerSaveMode());
        // Battery optimizations and idle (Doze) mode exist from Android 6.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger2.log("System state: ignoringBatteryOptimizations=%b, deviceIdleMode=%b",
                    powerManager.isIgnoringBatteryOptimizations(context.getPackageName()),
                    powerManager.isDeviceIdleMode());
        }
    }
}
