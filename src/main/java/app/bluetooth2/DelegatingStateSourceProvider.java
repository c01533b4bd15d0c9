/*
 * Toothpick factory that wraps the root scope's BluetoothStateSource binding in a
 * DelegatingStateSource.
 */
package app.bluetooth2;

import toothpick.Factory;
import toothpick.Scope;

public final class DelegatingStateSourceProvider implements Factory<DelegatingStateSource> {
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
        return parentContainer.getRootScope();
    }

    @Override
    public DelegatingStateSource createInstance(Scope container) {
        Scope resolvedContainer = getTargetScope(container);
        // The delegate comes from the root scope whatever scope asked, so every wrapper built here
        // forwards to the root scope's binding.
        BluetoothStateSource bluetoothStateSource = resolvedContainer.getInstance(BluetoothStateSource.class);

        return new DelegatingStateSource(bluetoothStateSource);
    }
}
