/*
 * Toothpick factory that returns a new NoOpStateSource on each createInstance call and needs no
 * dependencies.
 */
package app.bluetooth2;

import toothpick.Factory;
import toothpick.Scope;

public final class NoOpStateSourceProvider implements Factory<NoOpStateSource> {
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
        // No scope annotation is reported, so the target scope is simply the requesting scope.
        return parentContainer;
    }

    @Override
    public NoOpStateSource createInstance(Scope container) {
        return new NoOpStateSource();
    }
}
