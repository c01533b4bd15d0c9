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
     * There is no removal method, so a listener stays registered for as long as this checker
     * lives.
     */
    private final List<PermissionListener> listeners = new ArrayList<>();
    // список permission, которых нужно проверять
    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.POST_NOTIFICATIONS};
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

    /**
     * Проверка, что все необходимые permission уже получены
     *
     * @return {@code true} если разрешения выданы, {@code false} если разрешения не выданы
     */
    @Override
    public boolean hasPermissions() {
        // Before API 31 (S) the check is skipped and permissions count as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return EasyPermissions.hasPermissions(context, REQUIRED_PERMISSIONS);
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
