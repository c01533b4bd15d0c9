/*
 * Toothpick factory that resolves whatever CarStorage the container binds and wraps it in a new
 * DelegatingCarStorage on each createInstance call; getTargetScope passes the container through
 * unchanged.
 */
package app.storage;

import toothpick.Factory;
import toothpick.Scope;

public final class CarStorageFactory implements Factory<DelegatingCarStorage> {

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
    public DelegatingCarStorage createInstance(Scope container) {
        Scope c = getTargetScope(container);
        CarStorage storage = c.getInstance(CarStorage.class);
        return new DelegatingCarStorage(storage);
    }
}
