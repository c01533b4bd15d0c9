/*
 * Keeps each service setting as one boolean in a private SharedPreferences file, with a getter and
 * a setter per setting. A getter returns false for a key never written. A setter writes its single
 * key through apply. KEYS gathers the keys so DevicePrefs can move the old values into this file.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The service settings, kept in the app's SharedPreferences so that they survive a restart. Each
 * one is off until it is first set.
 */
public class PrefsServiceSettings {

    /**
     * Package-private so DevicePrefs opens the same file. Renaming it would strand the settings
     * already stored.
     */
    static final String PREFS_NAME = "service_settings";
    static final String SERVICE_ON = "service_on";
    static final String UNLOCKED_ONLY = "unlocked_only";
    static final String SERVICE_INDICATED = "service_indicated";
    static final String REG_PERFORMED = "reg_performed";
    static final String ANDROID_WARNING_HIDDEN = "android_warning_hidden";
    /**
     * This must name every key above. A key left out here is never moved by
     * DevicePrefs.migrateLegacyPrefs.
     */
    static final String[] KEYS = {SERVICE_ON, UNLOCKED_ONLY, SERVICE_INDICATED, REG_PERFORMED, ANDROID_WARNING_HIDDEN};

    private final SharedPreferences prefs;

    public PrefsServiceSettings(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isServiceOn() {
        return prefs.getBoolean(SERVICE_ON, false);
    }

    public void setServiceOn(boolean on) {
        // apply updates memory at once and writes to disk in the background, so a following
        // isServiceOn in this process already sees the new value.
        prefs.edit().putBoolean(SERVICE_ON, on).apply();
    }

    public boolean isUnlockedOnly() {
        return prefs.getBoolean(UNLOCKED_ONLY, false);
    }

    public void setUnlockedOnly(boolean unlockedOnly) {
        prefs.edit().putBoolean(UNLOCKED_ONLY, unlockedOnly).apply();
    }

    public boolean isServiceIndicated() {
        return prefs.getBoolean(SERVICE_INDICATED, false);
    }

    public void setServiceIndicated(boolean indicated) {
        prefs.edit().putBoolean(SERVICE_INDICATED, indicated).apply();
    }

    public boolean isRegPerformed() {
        return prefs.getBoolean(REG_PERFORMED, false);
    }

    public void setRegPerformed(boolean performed) {
        prefs.edit().putBoolean(REG_PERFORMED, performed).apply();
    }

    public boolean isAndroidWarningHidden() {
        return prefs.getBoolean(ANDROID_WARNING_HIDDEN, false);
    }

    public void setAndroidWarningHidden(boolean hidden) {
        prefs.edit().putBoolean(ANDROID_WARNING_HIDDEN, hidden).apply();
    }
}
