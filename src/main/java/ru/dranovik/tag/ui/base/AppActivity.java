/*
 * Hosts the app's fragment screens and keeps them in step with Bluetooth support, the adapter
 * state and the Bluetooth permissions. onCreate injects the fields from the "app scope" Toothpick
 * scope and picks the first screen. Each onResumeFragments attaches the navigator, fixes the
 * screen for the adapter state and subscribes to state changes, then starts the tag service or
 * asks for the permissions; onPause detaches the navigator and the listener. EasyPermissions
 * passes results to onPermissionsGranted and onPermissionsDenied. TagService is started only with
 * permissions held and the service setting on, and onPause stops it when that setting is off.
 */
package ru.dranovik.tag.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.bluetooth2.BluetoothPermissionChecker;
import app.bluetooth2.BluetoothStateSource;
import app.bluetooth2.DelegatingPermissionGate;
import app.bluetooth2.DelegatingStateSource;

import navigation.commands.Command;

import device.DeviceSupport;

import fragments.BaseFragment;

import toothpick.Scope;
import toothpick.Toothpick;

import java.util.List;

import logging.Logger2;

import navigation.Navigator;
import navigation.NavigatorHolder;
import navigation.Router;

import pub.devrel.easypermissions.EasyPermissions;

import routes.BackScreen;
import routes.BleOffScreen;
import routes.CarsListScreen;
import routes.NoCarsScreen;
import routes.UnsupportedScreen;

import ru.dranovik.tag.R;
import ru.dranovik.tag.service.TagService;
import ru.dranovik.tag.ui.screens.bleoff.BleOffFragment;

import app.settings.ServiceSettingsDelegate;

import app.storage.DelegatingCarStorage;

import supportnavigation.FragmentNavigator;

public class AppActivity extends AppCompatActivity implements BluetoothStateSource.StateListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Ties the EasyPermissions callbacks to this request; both callbacks ignore any other code.
     */
    public static final int REQUEST_CODE_BLUETOOTH_PERMISSIONS = 1212;

    /**
     * Queried before each permission request and notified by onPermissionsGranted.
     */
    public DelegatingPermissionGate bluetoothPermissions;

    /**
     * Set once the user chose not to be asked again: Android denies such a request at once, and
     * its permission screen pauses and resumes this activity, which would ask again.
     */
    private boolean permissionsPermanentlyDenied;

    public DelegatingStateSource bluetoothState;

    public NavigatorHolder navigatorHolder;

    public Router router;

    public ServiceSettingsDelegate preferences;

    public DeviceSupport deviceSupport;

    public DelegatingCarStorage carStorage;

    /**
     * Navigator for the container view, set on navigatorHolder on each resume.
     */
    private final Navigator navigator = new FragmentNavigator(this, getSupportFragmentManager(), R.id.container) {
        @Override
        protected void setupTransaction(Command command, Fragment currentFragment,
                                        Fragment nextFragment, FragmentTransaction fragmentTransaction) {
            super.setupTransaction(command, currentFragment, nextFragment, fragmentTransaction);
            // The first screen in an empty container fades in. Later screens slide in from the
            // right, and the last two animations play when the transaction is popped.
            if (currentFragment == null) {
                fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            } else {
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The scope is opened and the injection done around super.onCreate, so every field used
        // below is set before the screen is chosen.
        Scope mainScope = Toothpick.openScope("app scope");
        super.onCreate(savedInstanceState);
        Toothpick.inject(this, mainScope);
        setContentView(R.layout.activity_fragment);
        // Only on a fresh start; after recreation the fragment manager restores the screens
        // itself.
        if (savedInstanceState == null) {
            // Stored car data leads to BackScreen, otherwise a finished registration leads to
            // CarsListScreen, otherwise to NoCarsScreen; openMainScreen makes the same choice.
            if (deviceSupport.isBluetoothSupported() && deviceSupport.isBleSupported()) {
                if (carStorage.isAvailable()) {
                    router.replaceScreen(new BackScreen());
                } else {
                    if (preferences.isRegPerformed()) {
                        router.replaceScreen(new CarsListScreen());
                    } else {
                        router.replaceScreen(new NoCarsScreen(false));
                    }
                }
            } else {
                router.replaceScreen(new UnsupportedScreen());
            }
        }

        // Only logged: whether the app is exempt from battery optimizations.
        Logger2.log("isIgnoringBatteryOptimizations=%b", ((PowerManager) getSystemService(POWER_SERVICE))
                .isIgnoringBatteryOptimizations(getPackageName()));

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Set here and removed in onPause, so this navigator is held only while the activity is
        // resumed.
        navigatorHolder.setNavigator(navigator);
        if (deviceSupport.isBluetoothSupported() && deviceSupport.isBleSupported()) {
            // Bluetooth off with permissions granted: show the BLE-off screen;
            // Bluetooth back on while that screen is shown: return to the main screen.
            if (bluetoothState.isEnabled() || !bluetoothPermissions.hasPermissions()) {
                // Trace: Bluetooth on with the BLE-off screen shown gives the main screen;
                // Bluetooth on with another screen shown, or Bluetooth off without permissions,
                // changes nothing.
                if (bluetoothState.isEnabled() && isBleOffShown()) {
                    openMainScreen();
                }
            } else {
                openBleOffScreen();
            }
            // Paired with removeListener in onPause.
            bluetoothState.addListener(this);
            // The service needs both granted permissions and the service setting on. Without
            // permissions the request is made on every resume, until they are denied for good.
            if (bluetoothPermissions.hasPermissions()) {
                if (preferences.isServiceOn()) {
                    startTagService();
                }
            } else if (!permissionsPermanentlyDenied) {
                EasyPermissions.requestPermissions(this
                        , getString(R.string.bluetooth_permissions_notice)
                        , REQUEST_CODE_BLUETOOTH_PERMISSIONS
                        , BluetoothPermissionChecker.REQUIRED_PERMISSIONS);
            }
        } else {
            // Checked on every resume as well, so a restored screen stack is replaced when support
            // is missing.
            router.replaceScreen(new UnsupportedScreen());
        }
    }

    @Override
    protected void onPause() {
        navigatorHolder.removeNavigator();
        if (deviceSupport.isBluetoothSupported() && deviceSupport.isBleSupported()) {
            // With the service setting on, the service keeps running after the pause.
            if (!preferences.isServiceOn()) {
                stopTagService();
            }
            bluetoothState.removeListener(this);
        }
        super.onPause();
    }

    private boolean isBleOffShown() {
        // False for an empty container as well as for any other screen.
        return currentFragment() instanceof BleOffFragment;
    }

    private void openBleOffScreen() {
        // Guarded so repeated off events or resumes do not replace the BLE-off screen with a new
        // copy of itself.
        if (!isBleOffShown()) {
            router.replaceScreen(new BleOffScreen());
        }
    }

    private void openMainScreen() {
        if (carStorage.isAvailable()) {
            router.replaceScreen(new BackScreen());
        } else {
            if (preferences.isRegPerformed()) {
                router.replaceScreen(new CarsListScreen());
            } else {
                router.replaceScreen(new NoCarsScreen(false));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions
            , @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions with this activity as the callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (REQUEST_CODE_BLUETOOTH_PERMISSIONS == requestCode) {
            // Asks again after a denial while a required permission is still missing, unless the
            // user chose not to be asked again: Android would deny that request at once.
            permissionsPermanentlyDenied = EasyPermissions.somePermissionPermanentlyDenied(this, perms);
            if (!bluetoothPermissions.hasPermissions() && !permissionsPermanentlyDenied) {
                EasyPermissions.requestPermissions(this
                        , getString(R.string.bluetooth_permissions_notice)
                        , REQUEST_CODE_BLUETOOTH_PERMISSIONS
                        , BluetoothPermissionChecker.REQUIRED_PERMISSIONS);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (REQUEST_CODE_BLUETOOTH_PERMISSIONS == requestCode) {
            bluetoothPermissions.notifyPermissions(true);

            if (preferences.isServiceOn()) {
                startTagService();
            }
        }
    }

    public void startTagService() {
        Logger2.log("Start foreground service");
        // ContextCompat calls startForegroundService on Android 8.0 and later and startService
        // before that.
        ContextCompat.startForegroundService(this, new Intent(this, TagService.class));
    }

    public void stopTagService() {
        Logger2.log("Stop foreground service");
        // stopService has no effect when the service is not running.
        stopService(new Intent(this, TagService.class));
    }

    @Override
    public void onStateChanged(boolean bleOn) {
        // Unlike onResumeFragments, an on event replaces whatever screen is current with the start
        // screen, not only the BLE-off screen.
        if (bleOn) {
            openMainScreen();
        } else {
            openBleOffScreen();
        }
    }

    private BaseFragment currentFragment() {
        // The cast requires every fragment in the container to extend BaseFragment; an empty
        // container gives null.
        return (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Override
    public void onBackPressed() {
        Logger2.log("onBackPressed");
        // The screen's own back handling wins; the default back behaviour runs only when no
        // fragment is shown.
        if (currentFragment() == null) {
            super.onBackPressed();
        } else {
            currentFragment().onBackPressed();
        }
    }
}
