package app.bluetooth.server;

import android.app.Application;

import app.bluetooth.BleAdvertiser;
import core.AppContext;
import keys.OwnTagIdStore;
import app.settings.ServiceSettingsDelegate;
import app.storage.DelegatingCarStorage;
import toothpick.Factory;
import toothpick.Scope;

public final class AppServerProvider implements Factory<GattServerController> {
    public AppServerProvider() {
    }

    @Override
    public boolean hasScopeAnnotation() {
        return true;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    /**
     * Unlike the other providers in this package, this one resolves from container.getRootScope()
     * rather than from the container it is given.
     */
    @Override
    public Scope getTargetScope(Scope container) {
        return container.getRootScope();
    }

    /**
     * All six constructor arguments come from the scope returned by getTargetScope. Their order must match the
     * GattServerController constructor.
     */
    @Override
    public GattServerController createInstance(Scope container) {
        Scope scope = getTargetScope(container);
        return new GattServerController(scope.getInstance(Application.class)
                , scope.getInstance(DelegatingCarStorage.class),
                scope.getInstance(ServiceSettingsDelegate.class),
                scope.getInstance(BleAdvertiser.class),
                scope.getInstance(AppContext.class),
                scope.getInstance(OwnTagIdStore.class));
    }
}
