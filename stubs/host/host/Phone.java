package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import toothpick.Toothpick;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Stand-in for the phone the app runs on: a Bluetooth LE adapter that the user turns on and off,
 * and the runtime permissions the user grants or revokes.
 */
public final class Phone {

    public static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.POST_NOTIFICATIONS};

    private static final long FRAME_MS = 16;

    private Phone() {
    }

    /** The phone's Bluetooth address, as cars see it. */
    public static final String ADDRESS = "02:1A:2B:3C:4D:5E";

    /** A phone with Bluetooth LE on and every permission the app asks for granted. */
    public static Application ready() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(PERMISSIONS);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setAddress(ADDRESS);
        bluetooth(true);
        return app;
    }

    /** The user taps the app's icon: the launcher activity the manifest declares, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> ActivityController<A> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<A> launcher = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Android runs the service the app asked it to start first: created, then given its start command. */
    @SuppressWarnings("unchecked")
    public static <S extends Service> ServiceController<S> startedService() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Class<S> service = (Class<S>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    /**
     * Lets the phone run for a while: posted work, timers and display frames that fall due. The
     * clock moves a frame (16 ms) at a time, as a display draws: work posted behind a frame's
     * layout pass runs after that frame, not only at the end of the while.
     */
    public static void idle(Duration duration) {
        for (long ms = duration.toMillis(); ms > 0; ms -= FRAME_MS) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, FRAME_MS)));
        }
    }

    /** Turns the adapter on or off and tells the apps, as the system does. */
    public static void bluetooth(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(on);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, on ? BluetoothAdapter.STATE_OFF : BluetoothAdapter.STATE_ON));
    }

    /**
     * The app's process dies and Android starts it again: the app's files, preferences and the
     * keystore's keys stay; the DI scopes of the old process go (as at every boot), and a new
     * Application of the manifest's class is attached to the app's context and created.
     */
    public static Application restart() throws ReflectiveOperationException {
        Application old = RuntimeEnvironment.getApplication();
        Toothpick.reset();
        Application app = old.getClass().getDeclaredConstructor().newInstance();
        shadowOf(app).callAttach(old.getBaseContext());
        app.onCreate();
        return app;
    }
}
