package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Moves the service settings that earlier versions kept in the default SharedPreferences into
 * the file PrefsServiceSettings reads. App runs it at every start, before anything reads them.
 */
public class DevicePrefs {

    private final Context context;

    public DevicePrefs(Context context) {
        this.context = context;
    }

    /**
     * A setting is moved only while the legacy file still holds it, so a later start neither
     * copies it again nor overwrites a newer value.
     */
    public void migrateLegacyPrefs() {
        SharedPreferences legacy = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor settings = context.getSharedPreferences(PrefsServiceSettings.PREFS_NAME, Context.MODE_PRIVATE).edit();
        SharedPreferences.Editor removed = legacy.edit();
        for (String key : PrefsServiceSettings.KEYS) {
            if (legacy.contains(key)) {
                settings.putBoolean(key, legacy.getBoolean(key, false));
                removed.remove(key);
            }
        }
        settings.commit();
        removed.commit();
    }
}
