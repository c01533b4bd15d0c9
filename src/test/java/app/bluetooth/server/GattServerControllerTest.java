/*
 * Robolectric tests that drive the real app through its activity and the test Car to check the
 * phone's side of the car link. They cover when the tag service and GATT server start and stop
 * with Bluetooth and permissions, when a paired car is identified under the service and lock
 * settings, tag removal, service tag confirmation, and the advertised payloads. Each test calls
 * Phone.ready first, then looks up app objects through the "app scope" Toothpick scope. The
 * helpers start, paired, lock and removeTag build the shared steps.
 */
package app.bluetooth.server;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.settings.ServiceSettingsDelegate;
import app.storage.DelegatingCarStorage;
import app.util.ByteUtils;
import host.Car;
import host.Phone;
import navigation.Router;
import routes.AuthScreen;
import rfid.RfidReader;
import ru.dranovik.tag.service.TagService;
import ru.dranovik.tag.ui.Screens;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import toothpick.Toothpick;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The phone's side of the car link, run from the app's start with the stand-in car. */
@RunWith(RobolectricTestRunner.class)
public class GattServerControllerTest {
    /**
     * The car that most tests pair; a second car with another MAC and code plays the unpaired or
     * other car.
     */
    public static final String MAC = "11:22:33:44:55:66";

    /** The app started on a ready phone, with the service setting as the user left it. */
    public static Activity start(boolean serviceOn) throws Exception {
        Phone.ready();
        // The setting is written before launch, so the activity starts under it.
        app(ServiceSettingsDelegate.class).setServiceOn(serviceOn);
        return Phone.launch().get();
    }

    /**
     * A car paired by its Bluetooth code, as the user confirms its registration (the registration
     * screen opens AuthScreen so); the app then opens the car's tag list, which it reads.
     */
    public static Car paired(Car car) {
        // Goes through the Router as the registration screen would. The 5-second idle lets pairing
        // and the tag-list read finish before the car is returned.
        app(Router.class).navigateTo(new AuthScreen(car.code, false, "Kia"));
        Phone.idle(Duration.ofSeconds(5));
        return car;
    }

    public static <T> T app(Class<T> type) {
        // Opens the scope by name on every call, so tests get the instances that scope binds or
        // builds.
        return Toothpick.openScope("app scope").getInstance(type);
    }

    static void lock(boolean locked) {
        Application app = RuntimeEnvironment.getApplication();
        // The keyguard state is set before the broadcast because StatusProvider reads isLocked
        // when the broadcast arrives. Locking sends SCREEN_OFF, and unlocking sends USER_PRESENT.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(locked);
        app.sendBroadcast(new Intent(locked ? Intent.ACTION_SCREEN_OFF : Intent.ACTION_USER_PRESENT));
        Phone.idle(Duration.ofMillis(100));
    }

    /** The user taps the tag's row and confirms its removal. */
    static void removeTag(Activity activity, String name) {
        ((View) Screens.find(activity.getWindow().getDecorView(), name).getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle(Duration.ofSeconds(1));
    }

    @Test
    public void serverRunsWhileBluetoothIsOnAndPermissionsGranted() throws Exception {
        Application app = Phone.ready();
        // With every permission denied, launch must neither start the service nor open the server.
        shadowOf(app).denyPermissions(Phone.PERMISSIONS);
        app(ServiceSettingsDelegate.class).setServiceOn(true);
        Activity activity = Phone.launch().get();
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(Car.Air.serverOpen());

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The shadow grant comes first, so the permission checks made while handling the result
        // pass.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // All PERMISSION_GRANTED (0), as the user allowed.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(TagService.class, Phone.startedService().get().getClass());
        assertTrue(Car.Air.serverOpen());
        // Bluetooth off and back on must close and reopen the server without relaunching the app.
        Phone.bluetooth(false);
        Phone.idle(Duration.ofMillis(100));
        assertFalse(Car.Air.serverOpen());
        Phone.bluetooth(true);
        Phone.idle(Duration.ofMillis(100));
        assertTrue(Car.Air.serverOpen());
    }

    /** "Don't ask again": Android would deny a new request at once, so none is made. */
    @Test
    public void permanentlyDeniedPermissionsAreNotAskedAgainAtOnce() throws Exception {
        Application app = Phone.ready();
        shadowOf(app).denyPermissions(Phone.PERMISSIONS);
        ActivityController<Activity> launched = Phone.launch();
        Activity activity = launched.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED, so it is filled with
        // PERMISSION_DENIED.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // Android's permission screen came and went.
        launched.pause().resume();
        // The same request object means the resume after the denial issued no new request.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    /** Android 12L has no notification permission: the Bluetooth ones start the service. */
    @Test
    public void serviceStartsOnAndroid12LWithTheBluetoothPermissions() throws Exception {
        Application app = Phone.ready();
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app(ServiceSettingsDelegate.class).setServiceOn(true);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is changed by reflection. The finally block restores it so later tests run at
        // the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            Phone.launch();
            // A service start is recorded even though POST_NOTIFICATIONS stays denied.
            assertNotNull(shadowOf(app).getNextStartedService());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void answersPairedCarOnlyWhileServiceIsOn() throws Exception {
        start(false);
        Car car = paired(new Car(MAC, "123456"));
        // While the service is off, the paired car gets no answer. Switching it on lets the same
        // car identify without pairing again, while an unpaired car stays refused.
        assertFalse(car.identify());

        app(ServiceSettingsDelegate.class).setServiceOn(true);
        assertTrue(car.identify());
        assertFalse(new Car("66:55:44:33:22:11", "111111").identify());
    }

    @Test
    public void removedCarIsRefusedAndLosesThePhone() throws Exception {
        start(true);
        Car car = paired(new Car(MAC, "123456"));
        // The car is only marked removed here. Its next identification must be refused, the car's
        // list must lose the phone's tag, and storage must no longer hold the car.
        app(DelegatingCarStorage.class).markRemoved(MAC);

        assertFalse(car.identify());
        assertFalse(car.tags().contains("Phone"));
        assertFalse(app(DelegatingCarStorage.class).containsCar(MAC));
    }

    @Test
    public void refusesWhileLockedWhenUnlockedOnly() throws Exception {
        start(true);
        // Set before pairing, so the setting is in force from the car's first identification.
        app(ServiceSettingsDelegate.class).setUnlockedOnly(true);
        Car car = paired(new Car(MAC, "123456"));
        lock(true);
        // Refused while locked and answered after unlocking, so each attempt follows the current
        // lock state.
        assertFalse(car.identify());
        lock(false);
        assertTrue(car.identify());
    }

    @Test
    public void removesTagFromCar() throws Exception {
        Activity activity = start(false);
        Car car = paired(new Car(MAC, "123456").tag("Key fob"));
        removeTag(activity, "Key fob");

        // Pairing puts the phone's own tag, named Phone, on the car, so after the key fob is
        // removed only that tag remains.
        assertEquals("[Phone]", car.tags().toString());
        assertNull(Screens.find(activity.getWindow().getDecorView(), "Key fob"));
    }

    @Test
    public void removesOwnTagAndForgetsCar() throws Exception {
        Activity activity = start(false);
        Car car = paired(new Car(MAC, "123456").tag("Key fob"));
        removeTag(activity, "Phone");

        // Removing the phone's own tag leaves the other tag on the car and makes the phone forget
        // the car.
        assertEquals("[Key fob]", car.tags().toString());
        assertFalse(app(DelegatingCarStorage.class).containsCar(MAC));
    }

    /** The service tag is confirmed to its car, whichever car's tags were read last. */
    @Test
    public void confirmsServiceTagToItsCar() throws Exception {
        start(false);
        Car car = paired(new Car(MAC, "123456").serviceTag());
        // Pairing a second car makes it the last one whose tags were read, so confirmTag has to
        // route by the MAC it is given.
        paired(new Car("66:55:44:33:22:11", "111111"));
        app(RfidReader.class).confirmTag(MAC);
        Phone.idle(Duration.ofSeconds(1));
        assertTrue(car.serviceTagConfirmed());
    }

    @Test
    public void advertisesPairingIdentificationAndCommandPayloads() {
        Phone.ready();
        RfidReader reader = app(RfidReader.class);
        // The advert changes as soon as each call returns, with no idle. Between the two
        // synchronize calls only the last byte differs: 00 for false, 01 for true.
        reader.synchronize(false, "123456");
        assertEquals("300601C80000", ByteUtils.toHex(Car.Air.advert));
        reader.synchronize(true, "123456");
        assertEquals("300601C80001", ByteUtils.toHex(Car.Air.advert));
        reader.startIdentification();
        assertEquals("350601FFFF00", ByteUtils.toHex(Car.Air.advert));
        reader.listTags(MAC);
        assertEquals("B50601770000", ByteUtils.toHex(Car.Air.advert));
        reader.stop();
        // stop leaves no advert at all, so the check is for null rather than an empty payload.
        assertNull(Car.Air.advert);
    }
}
