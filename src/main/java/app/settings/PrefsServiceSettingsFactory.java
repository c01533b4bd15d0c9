package app.settings;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped: every request builds a new PrefsServiceSettings; the settings live in SharedPreferences, so
 * instances share them.
 */
public final class PrefsServiceSettingsFactory implements Factory<PrefsServiceSettings> {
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
    public PrefsServiceSettings createInstance(Scope container) {
        Scope resolvedContainer = getTargetScope(container);
        return new PrefsServiceSettings(resolvedContainer.getInstance(Context.class));
    }
}
