package app.bluetooth2;

import javax.inject.Singleton;

/**
 * Forwards every call unchanged. Listeners added or removed here are stored in the delegate, not in this
 * wrapper.
 */
@Singleton
public class DelegatingPermissionGate implements BluetoothPermissionGate {
    private final BluetoothPermissionGate delegate;

    public DelegatingPermissionGate(BluetoothPermissionGate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void addListener(PermissionListener listener) {
        delegate.addListener(listener);
    }

    @Override
    public void removeListener(PermissionListener listener) {
        delegate.removeListener(listener);
    }

    @Override
    public boolean hasPermissions() {
        return delegate.hasPermissions();
    }

    @Override
    public void notifyPermissions(boolean allGranted) {
        delegate.notifyPermissions(allGranted);
    }
}
