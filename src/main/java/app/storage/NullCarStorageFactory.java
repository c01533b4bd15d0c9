/*
 * Toothpick factory that returns a new NullCarStorage on each createInstance call without reading
 * anything from the container.
 */
package app.storage;

import toothpick.Factory;
import toothpick.Scope;

public final class NullCarStorageFactory implements Factory<NullCarStorage> {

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
    public NullCarStorage createInstance(Scope container) {
        return new NullCarStorage();
    }
}
