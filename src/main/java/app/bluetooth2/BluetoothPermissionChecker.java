package app.bluetooth2;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Реализация интерфейса {@link BluetoothPermissionGate} для проверки разрешений bluetooth
 */
@Singleton
public class BluetoothPermissionChecker implements BluetoothPermissionGate {
    /**
     * A listener stays registered until removeListener is called with it.
     */
    private final List<PermissionListener> listeners = new ArrayList<>();
    // список permission, которых нужно проверять
    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.POST_NOTIFICATIONS};
    // Below API 33 (TIRAMISU) the notification permission does not exist and would read as denied.
    private static final String[] BLUETOOTH_PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE};
    private final Context context;

    /**
     * @param application проиложение, в котором исполняется код
     */
    public BluetoothPermissionChecker(Application application) {
        context = application;
    }

    /**
     * @param listener слушатель, который будет вызываться из notifyPermissions(boolean allGranted)
     */
    @Override
    public void addListener(PermissionListener listener) {
        // Duplicate adds are ignored, so each listener is notified once per notifyPermissions
        // call.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeListener(PermissionListener listener) {
        listeners.remove(listener);
    }

    /**
     * Проверка, что все необходимые permission уже получены
     *
     * @return {@code true} если разрешения выданы, {@code false} если разрешения не выданы
     */
    @Override
    public boolean hasPermissions() {
        // Before API 31 (S) the check is skipped and permissions count as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return EasyPermissions.hasPermissions(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? REQUIRED_PERMISSIONS : BLUETOOTH_PERMISSIONS);
        return true;
    }

    @Override
    public void notifyPermissions(boolean allGranted) {
        // Notifies in registration order on the calling thread. allGranted is passed through
        // without rechecking hasPermissions.
        for (PermissionListener listener : listeners) {
            listener.onPermissionsChanged(allGranted);
        }
    }
}
