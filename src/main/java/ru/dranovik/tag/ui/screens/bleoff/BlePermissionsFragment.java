package ru.dranovik.tag.ui.screens.bleoff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.bluetooth2.BluetoothPermissionChecker;
import app.bluetooth2.DelegatingPermissionGate;

import app.binding.BlePermissionsBinding;

import fragments.BaseFragment;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import routes.BackScreen;
import routes.CarsListScreen;
import routes.NoCarsScreen;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.base.AppActivity;

import app.settings.ServiceSettingsDelegate;

import app.storage.DelegatingCarStorage;

/** Shown while the permissions required for Bluetooth are not granted */
public class BlePermissionsFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /** Navigation interface */
    navigation.Router router;

    /** Get access to runtime permissions verification */
    DelegatingPermissionGate permissionChecker;

    /** Access to user made devices */
    DelegatingCarStorage deviceStore;

    /** Store for user settings */
    ServiceSettingsDelegate settingsStore;

    /** Binding support */
    BlePermissionsBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        router.exit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.screen_ble_permissions, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the raw result to EasyPermissions.onRequestPermissionsResult, with this fragment
        // passed as its listener.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Checked on every onStart, so the request repeats each time the screen returns to the
        // foreground while permissions are still missing.
        if (!permissionChecker.hasPermissions()) {

            // The request code that onPermissionsDenied and onPermissionsGranted match against.
            EasyPermissions.requestPermissions(this,
                    getString(R.string.bluetooth_permissions_notice),
                    AppActivity.REQUEST_CODE_BLUETOOTH_PERMISSIONS,
                    BluetoothPermissionChecker.REQUIRED_PERMISSIONS);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Re-issues the same request while permissions are still missing, so a refusal leads
        // straight to another prompt, unless the user chose not to be asked again.
        if (AppActivity.REQUEST_CODE_BLUETOOTH_PERMISSIONS == requestCode && !permissionChecker.hasPermissions()
                && !EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            EasyPermissions.requestPermissions(this,
                    getString(R.string.bluetooth_permissions_notice),
                    AppActivity.REQUEST_CODE_BLUETOOTH_PERMISSIONS,
                    BluetoothPermissionChecker.REQUIRED_PERMISSIONS);
        }
    }

    /**
     * Only REQUEST_CODE_BLUETOOTH_PERMISSIONS leads to navigation; other codes are ignored.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Pick the next screen after permissions were granted
        if (AppActivity.REQUEST_CODE_BLUETOOTH_PERMISSIONS == requestCode) {
            // Order matters: an available device store wins over the registration flag, and
            // NoCarsScreen is reached only when neither holds.
            if (deviceStore.isAvailable())
                // Get to main screen
                router.replaceScreen(new BackScreen());
            else if (settingsStore.isRegPerformed())
                // Get to the list of devices if registration was performed in the past
                router.replaceScreen(new CarsListScreen());
            else
                // Execute first-time registration procedure by creating new device
                router.replaceScreen(new NoCarsScreen(false));
        }
    }
}
