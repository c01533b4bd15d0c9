/*
 * Toothpick factory that wraps the root scope's BluetoothPermissionGate binding in a
 * DelegatingPermissionGate.
 */
package app.bluetooth2;

import toothpick.Factory;
import toothpick.Scope;

public final class DelegatingPermissionGateProvider implements Factory<DelegatingPermissionGate> {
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
    public DelegatingPermissionGate createInstance(Scope container) {
        Scope resolvedContainer = getTargetScope(container);
        // The delegate is whatever the root scope binds to the interface; because the wrapper only
        // forwards, listeners end up stored in that bound instance.
        BluetoothPermissionGate bluetoothPermissionGate = resolvedContainer.getInstance(BluetoothPermissionGate.class);

        return new DelegatingPermissionGate(bluetoothPermissionGate);
    }
}
