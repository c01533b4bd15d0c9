/*
 * Checks how AppActivity chooses and changes the fragment in its container. Tests set stored state
 * through the app's injected CarStorage and ServiceSettingsDelegate, launch the activity through
 * Phone and keep it in Screens.activity, so that Screens.tap and the local shown() act on it.
 * Navigation goes by tapping views by their text and by onBackPressed. Each step is checked by the
 * class of the fragment shown.
 */
package ru.dranovik.tag.ui.base;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.settings.ServiceSettingsDelegate;
import app.storage.CarStorage;

import host.Phone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.Screens;
import ru.dranovik.tag.ui.screens.auth.AuthFragment;
import ru.dranovik.tag.ui.screens.auth.RegistrationFragment;
import ru.dranovik.tag.ui.screens.bleoff.BleOffFragment;
import ru.dranovik.tag.ui.screens.help.HelpFragment;
import ru.dranovik.tag.ui.screens.info.InfoFragment;
import ru.dranovik.tag.ui.screens.main.MainFragment;
import ru.dranovik.tag.ui.screens.nocars.NoCarsFragment;
import ru.dranovik.tag.ui.screens.settings.SettingsCarFragment;
import ru.dranovik.tag.ui.screens.settings.SettingsCarListFragment;
import ru.dranovik.tag.ui.screens.settings.SettingsFragment;
import ru.dranovik.tag.ui.screens.support.SupportFormActivity;
import ru.dranovik.tag.ui.screens.taglist.TagListFragment;
import ru.dranovik.tag.ui.screens.unsupported.UnsupportedFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AppActivity picks, switches and leaves the screens; every screen reached by the user. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * The same value is used by storeCar and markRemoved, so the removal acts on the car the test
     * stored.
     */
    private static final String MAC = "00:11:22:33:44:55";

    @Test
    public void firstScreenFollowsTheStoredState() throws Exception {
        Application app = Phone.ready();
        // With nothing stored the first screen is registration. After storing a car and marking
        // registration done it is the main screen, and once that car is marked removed it is the
        // no-cars screen.
        assertEquals(RegistrationFragment.class, firstScreen());
        storeCar();
        assertEquals(MainFragment.class, firstScreen());
        cars().markRemoved(MAC);
        assertEquals(NoCarsFragment.class, firstScreen());
        // With the LE feature off, the unsupported screen shows even though the stored state is
        // unchanged, so here the feature check wins over the stored state.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        assertEquals(UnsupportedFragment.class, firstScreen());
    }

    @Test
    public void bluetoothOffAndOnSwitchesTheScreen() throws Exception {
        Phone.ready();
        storeCar();
        launch();
        // Switching Bluetooth off while the main screen shows swaps in the Bluetooth-off screen.
        // Switching it back on restores the main screen with no new launch.
        Phone.bluetooth(false);
        assertEquals(BleOffFragment.class, shown());
        Phone.bluetooth(true);
        assertEquals(MainFragment.class, shown());
    }

    /** From the main screen down the settings to the car's screens, and Back all the way out. */
    @Test
    public void settingsScreensAreReachedAndBackLeavesEach() throws Exception {
        Phone.ready();
        storeCar();
        launch();
        assertEquals(MainFragment.class, shown());
        Screens.tap(R.string.settings);
        assertEquals(SettingsFragment.class, shown());
        // Help is tapped on the settings screen and cars on the help screen, so Back from the car
        // list later returns to help rather than to settings.
        Screens.tap(R.string.help);
        assertEquals(HelpFragment.class, shown());
        Screens.tap(R.string.cars);
        assertEquals(SettingsCarListFragment.class, shown());
        // The car list shows the stored car by the name storeCar gave it.
        Screens.tap("Audi");
        assertEquals(SettingsCarFragment.class, shown());
        Screens.tap(R.string.car_info);
        assertEquals(InfoFragment.class, shown());
        back(SettingsCarFragment.class);
        Screens.tap(R.string.tags_list);
        assertEquals(TagListFragment.class, shown());
        back(SettingsCarFragment.class);
        back(SettingsCarListFragment.class);
        back(HelpFragment.class);
        back(SettingsFragment.class);
        Screens.tap(R.string.support);
        // Support starts a separate activity instead of a fragment, and getNextStartedActivity
        // takes that intent off the shadow's queue. The settings screen stays in the container, so
        // one Back returns to the main screen.
        Intent support = shadowOf(Screens.activity).getNextStartedActivity();
        assertEquals(SupportFormActivity.class.getName(), support.getComponent().getClassName());
        back(MainFragment.class);
        assertFalse(Screens.activity.isFinishing());
        // Back on the main screen, the first of the stack, finishes the activity.
        Screens.activity.onBackPressed();
        assertTrue(Screens.activity.isFinishing());
    }

    /** Registered, no car left: add a car, start pairing, and Back out of each. */
    @Test
    public void registrationScreensAreReachedAndBackLeavesEach() throws Exception {
        Phone.ready();
        storeCar();
        // Registration is done but the only car is removed, which makes no-cars the first screen.
        cars().markRemoved(MAC);
        launch();
        assertEquals(NoCarsFragment.class, shown());
        Screens.tap(R.string.add_car);
        assertEquals(RegistrationFragment.class, shown());
        ((TextView) Screens.activity.findViewById(R.id.carName)).setText("Audi");
        ((TextView) Screens.activity.findViewById(R.id.cardBlCode)).setText("123456");
        Screens.tap(R.string.next);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog after Next opens the auth screen. Back then leads from auth to
        // registration, from registration to no-cars, and finally finishes the activity.
        assertEquals(AuthFragment.class, shown());
        back(RegistrationFragment.class);
        back(NoCarsFragment.class);
        Screens.activity.onBackPressed();
        assertTrue(Screens.activity.isFinishing());
    }

    private static CarStorage cars() {
        return Screens.app(CarStorage.class);
    }

    /** A car paired and named in an earlier run, after which registration counts as done. */
    private static void storeCar() {
        Screens.storeCar(MAC, "Audi");
        Screens.app(ServiceSettingsDelegate.class).setRegPerformed(true);
    }

    /** The user opens the app, sees the first screen and leaves, so the next launch starts anew. */
    private static Class<?> firstScreen() throws Exception {
        // Tearing the activity down through pause, stop and destroy keeps each firstScreen call
        // separate, so only the stored state decides what the next launch shows.
        ActivityController<AppActivity> activity = launch();
        Class<?> shown = shown();
        activity.pause().stop().destroy();
        return shown;
    }

    private static ActivityController<AppActivity> launch() throws Exception {
        ActivityController<AppActivity> activity = Phone.launch();
        Screens.activity = activity.get();
        return activity;
    }

    private static Class<?> shown() {
        // Idles one second first so pending fragment changes have been applied; gives null when
        // the container holds no fragment.
        Phone.idle(Duration.ofSeconds(1));
        return Screens.shown() == null ? null : Screens.shown().getClass();
    }

    private static void back(Class<?> expected) {
        // Presses the system Back and checks which fragment is shown afterwards.
        Screens.activity.onBackPressed();
        assertEquals(expected, shown());
    }
}
