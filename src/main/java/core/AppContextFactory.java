package core;

import android.app.Application;

import rpc.RpcService;

import toothpick.Factory;
import toothpick.Scope;

public final class AppContextFactory implements Factory<AppContext> {
    @Override
    public boolean hasScopeAnnotation() {
        return true;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope parentContainer) {
        // One instance in the root scope: App starts it, and the GATT server reads the device
        // names it fetched.
        return parentContainer.getRootScope();
    }

    @Override
    public AppContext createInstance(Scope container) {
        Scope resolvedContainer = getTargetScope(container);
        return new AppContext(resolvedContainer.getInstance(Application.class),
                resolvedContainer.getInstance(RpcService.class));
    }
}
