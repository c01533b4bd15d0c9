package app.bluetooth.server;

import toothpick.Factory;
import toothpick.Scope;

public final class NoopServerProvider implements Factory<NoopServer> {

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

    /**
     * Every call yields a new NoopServer, and getTargetScope returns the container unchanged.
     */
    @Override
    public NoopServer createInstance(Scope container) {
        return new NoopServer();
    }
}
