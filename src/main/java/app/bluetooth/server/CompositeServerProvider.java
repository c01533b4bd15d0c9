package app.bluetooth.server;

import app.bluetooth2.DelegatingPermissionGate;
import app.bluetooth2.DelegatingStateSource;
import m7.a_2;
import m7.f_2;

public final class CompositeServerProvider implements a_2<CompositeServer> {
    public CompositeServerProvider() {
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public f_2 d(f_2 container) {
        return container;
    }

    /**
     * Because d returns the container unchanged, the wrapped TagServer and both state sources are
     * resolved from the container exactly as given.
     */
    @Override
    public CompositeServer c(f_2 container) {
        f_2 scope = this.d(container);
        return new CompositeServer(scope.a(TagServer.class),
                scope.a(DelegatingStateSource.class),
                scope.a(DelegatingPermissionGate.class));
    }
}
