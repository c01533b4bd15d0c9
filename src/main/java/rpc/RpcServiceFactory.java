package rpc;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped: every request builds a new RpcService; only AppContext, itself built once, asks for
 * one.
 */
public final class RpcServiceFactory implements Factory<RpcService> {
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
        return parentContainer;
    }

    @Override
    public RpcService createInstance(Scope container) {
        return new RpcService();
    }
}
