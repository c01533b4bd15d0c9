/*
 * Toothpick factory that takes the Preferences instance from the container and builds a new
 * SecureCarStorage on it for each createInstance call, so each instance reads pref_cars itself
 * when it is constructed.
 */
package app.storage;

import com.ironz.binaryprefs.Preferences;
import toothpick.Factory;
import toothpick.Scope;

public final class SecureCarStorageFactory implements Factory<SecureCarStorage> {

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope container) {
        return container;
    }

    @Override
    public SecureCarStorage createInstance(Scope container) {
        Scope c = getTargetScope(container);
        Preferences prefs = c.getInstance(Preferences.class);
        return new SecureCarStorage(prefs);
    }
}
