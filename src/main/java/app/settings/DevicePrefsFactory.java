package app.settings;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped: every request builds a new DevicePrefs; the settings live in SharedPreferences, so
 * instances share them.
 */
public final class DevicePrefsFactory implements Factory<DevicePrefs> {
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope parentContainer) {
        return parentContainer;
    }

    @Override
    public DevicePrefs createInstance(Scope container) {
        Scope resolvedContainer = getTargetScope(container);
        return new DevicePrefs(resolvedContainer.getInstance(Context.class));
    }
}
