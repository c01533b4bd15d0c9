package app.settings;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped: every request builds a new ServiceSettingsDelegate; the settings live in
 * SharedPreferences, so instances share them.
 */
public final class ServiceSettingsFactory implements Factory<ServiceSettingsDelegate> {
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
    public ServiceSettingsDelegate createInstance(Scope container) {
        Scope resolvedContainer = getTargetScope(container);
        return new ServiceSettingsDelegate(resolvedContainer.getInstance(PrefsServiceSettings.class));
    }
}
