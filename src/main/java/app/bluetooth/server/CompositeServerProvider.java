package app.bluetooth.server;

import app.bluetooth2.DelegatingPermissionGate;
import app.bluetooth2.DelegatingStateSource;
import toothpick.Factory;
import toothpick.Scope;

public final class CompositeServerProvider implements Factory<CompositeServer> {
    public CompositeServerProvider() {
    }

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
     * Because getTargetScope returns the container unchanged, the wrapped TagServer and both state sources are
     * resolved from the container exactly as given.
     */
    @Override
    public CompositeServer createInstance(Scope container) {
        Scope scope = getTargetScope(container);
        return new CompositeServer(scope.getInstance(TagServer.class),
                scope.getInstance(DelegatingStateSource.class),
                scope.getInstance(DelegatingPermissionGate.class));
    }
}
