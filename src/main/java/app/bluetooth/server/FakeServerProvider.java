/*
 * Toothpick factory that builds a new FakeServer on every createInstance call, reports no scope
 * annotation, and keeps the container it is given as the target scope.
 */
package app.bluetooth.server;

import toothpick.Factory;
import toothpick.Scope;

public final class FakeServerProvider implements Factory<FakeServer> {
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
    public FakeServer createInstance(Scope container) {
        return new FakeServer();
    }
}
