/*
 * Supplies BluetoothConfig to toothpick. getTargetScope hands back the requesting scope unchanged,
 * and createInstance never reads its container, so building a BluetoothConfig needs no other
 * binding.
 */
package app.config;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped: every request builds a new BluetoothConfig, which holds no state.
 */
public final class BluetoothConfigFactory implements Factory<BluetoothConfig> {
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
    public BluetoothConfig createInstance(Scope container) {
        return new BluetoothConfig();
    }
}
