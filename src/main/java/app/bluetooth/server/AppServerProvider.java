package app.bluetooth.server;

import android.app.Application;

import app.bluetooth.BleAdvertiser;
import app.core.AppContext;
import app.security.KeyStore2;
import app.settings.ServiceSettingsDelegate;
import app.storage.DelegatingCarStorage;
import m7.a_2;
import m7.f_2;

public final class AppServerProvider implements a_2<GattServerController> {
    public AppServerProvider() {
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean b() {
        return false;
    }

    /**
     * Unlike the other providers in this package, this one resolves from container.b() rather than
     * from the container it is given.
     */
    @Override
    public f_2 d(f_2 container) {
        return container.b();
    }

    /**
     * All six constructor arguments come from the scope returned by d. Their order must match the
     * GattServerController constructor.
     */
    @Override
    public GattServerController c(f_2 container) {
        f_2 scope = this.d(container);
        return new GattServerController(scope.a(Application.class)
                , scope.a(DelegatingCarStorage.class),
                scope.a(ServiceSettingsDelegate.class),
                scope.a(BleAdvertiser.class),
                scope.a(AppContext.class),
                scope.a(KeyStore2.class));
    }
}
