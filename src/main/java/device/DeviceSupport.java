package device;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * What this phone offers the tag: a Bluetooth adapter, Bluetooth LE and an Android version on which
 * the GATT server and the advertiser run.
 */
public class DeviceSupport {

    // GattServerController and BleAdvertiser are written for Android 6.0 (API 23) and later.
    private static final int MIN_SDK = Build.VERSION_CODES.M;

    private final Context context;

    public DeviceSupport(Application application) {
        this.context = application;
    }

    /**
     * A Bluetooth adapter on an Android version the tag runs on: AppActivity shows the unsupported
     * screen unless this and isBleSupported() both hold.
     */
    public boolean isBluetoothSupported() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return isOsVersionSupported() && manager != null && manager.getAdapter() != null;
    }

    public boolean isBleSupported() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isOsVersionSupported() {
        return Build.VERSION.SDK_INT >= MIN_SDK;
    }

    /**
     * The release name shown to the user, e.g. "5.1".
     */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
