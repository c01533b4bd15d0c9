/*
 * Permission gate that does nothing: listeners are neither stored nor notified, and hasPermissions
 * always reports false, so callers see permissions as not granted.
 */
package app.bluetooth2;

public class NoOpPermissionGate implements BluetoothPermissionGate {

    @Override
    public void addListener(PermissionListener listener) {
        return;
    }

    @Override
    public void removeListener(PermissionListener listener) {
        return;
    }

    @Override
    public boolean hasPermissions() {
        return false;
    }

    @Override
    public void notifyPermissions(boolean allGranted) {
        return;
    }
}
