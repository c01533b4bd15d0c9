package ru.dranovik.tag.ui.base;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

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
import ru.dranovik.tag.service.TagService;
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

import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: AppActivity picks, switches and leaves the screens; every screen reached by the user. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static final String MAC = "00:11:22:33:44:55";

    @Test
    public void firstScreenFollowsTheStoredState() throws Exception {
        Application app = Phone.ready();
        assertEquals(RegistrationFragment.class, firstScreen());
        storeCar();
        assertEquals(MainFragment.class, firstScreen());
        cars().markRemoved(MAC);
        assertEquals(NoCarsFragment.class, firstScreen());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        assertEquals(UnsupportedFragment.class, firstScreen());
    }

    @Test
    public void bluetoothOffAndOnSwitchesTheScreen() throws Exception {
        Phone.ready();
        storeCar();
        ActivityController<AppActivity> activity = Phone.launch();
        Phone.bluetooth(false);
        assertEquals(BleOffFragment.class, shown(activity));
        Phone.bluetooth(true);
        assertEquals(MainFragment.class, shown(activity));
    }

    @Test
    public void permissionsAreAskedThenTheServiceStarts() throws Exception {
        Application app = Phone.ready();
        shadowOf(app).denyPermissions(Phone.PERMISSIONS);
        storeCar();
        Toothpick.openScope("app scope").getInstance(ServiceSettingsDelegate.class).setServiceOn(true);
        AppActivity activity = Phone.<AppActivity>launch().get();
        assertNull(shadowOf(app).getNextStartedService());
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length]; // all PERMISSION_GRANTED (0), as the user allowed
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                asked, granted);
        assertEquals(TagService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** From the main screen down the settings to the car's screens, and Back all the way out. */
    @Test
    public void settingsScreensAreReachedAndBackLeavesEach() throws Exception {
        Phone.ready();
        storeCar();
        ActivityController<AppActivity> activity = Phone.launch();
        assertEquals(MainFragment.class, shown(activity));
        tap(activity, R.string.settings);
        assertEquals(SettingsFragment.class, shown(activity));
        tap(activity, R.string.help);
        assertEquals(HelpFragment.class, shown(activity));
        tap(activity, R.string.cars);
        assertEquals(SettingsCarListFragment.class, shown(activity));
        tap(activity, "Audi");
        assertEquals(SettingsCarFragment.class, shown(activity));
        tap(activity, R.string.car_info);
        assertEquals(InfoFragment.class, shown(activity));
        back(activity, SettingsCarFragment.class);
        tap(activity, R.string.tags_list);
        assertEquals(TagListFragment.class, shown(activity));
        back(activity, SettingsCarFragment.class);
        back(activity, SettingsCarListFragment.class);
        back(activity, HelpFragment.class);
        back(activity, SettingsFragment.class);
        tap(activity, R.string.support);
        Intent support = shadowOf(activity.get()).getNextStartedActivity();
        assertEquals(SupportFormActivity.class.getName(), support.getComponent().getClassName());
        back(activity, MainFragment.class);
        assertFalse(activity.get().isFinishing());
        activity.get().onBackPressed();
        assertTrue(activity.get().isFinishing());
    }

    /** Registered, no car left: add a car, start pairing, and Back out of each. */
    @Test
    public void registrationScreensAreReachedAndBackLeavesEach() throws Exception {
        Phone.ready();
        storeCar();
        cars().markRemoved(MAC);
        ActivityController<AppActivity> activity = Phone.launch();
        assertEquals(NoCarsFragment.class, shown(activity));
        tap(activity, R.string.add_car);
        assertEquals(RegistrationFragment.class, shown(activity));
        ((TextView) activity.get().findViewById(R.id.carName)).setText("Audi");
        ((TextView) activity.get().findViewById(R.id.cardBlCode)).setText("123456");
        tap(activity, R.string.next);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AuthFragment.class, shown(activity));
        back(activity, RegistrationFragment.class);
        back(activity, NoCarsFragment.class);
        activity.get().onBackPressed();
        assertTrue(activity.get().isFinishing());
    }

    private static CarStorage cars() {
        return Toothpick.openScope("app scope").getInstance(CarStorage.class);
    }

    /** A car paired and named in an earlier run, as pairing and the registration screen store it. */
    private static void storeCar() {
        cars().putSecretKey(MAC, new int[8]);
        cars().addCar(MAC);
        cars().putName(MAC, "Audi");
        Toothpick.openScope("app scope").getInstance(ServiceSettingsDelegate.class).setRegPerformed(true);
    }

    /** The user opens the app, sees the first screen and leaves, so the next launch starts anew. */
    private static Class<?> firstScreen() throws Exception {
        ActivityController<AppActivity> activity = Phone.launch();
        Class<?> shown = shown(activity);
        activity.pause().stop().destroy();
        return shown;
    }

    private static Class<?> shown(ActivityController<AppActivity> activity) {
        Phone.idle(Duration.ofSeconds(1));
        Fragment f = activity.get().getSupportFragmentManager().findFragmentById(R.id.container);
        return f == null ? null : f.getClass();
    }

    private static void back(ActivityController<AppActivity> activity, Class<?> expected) {
        activity.get().onBackPressed();
        assertEquals(expected, shown(activity));
    }

    private static void tap(ActivityController<AppActivity> activity, int text) {
        tap(activity, activity.get().getString(text));
    }

    /** Taps the view showing this text (or described by it), where a finger would land: its clickable parent. */
    private static void tap(ActivityController<AppActivity> activity, String text) {
        Fragment f = activity.get().getSupportFragmentManager().findFragmentById(R.id.container);
        View v = find(f.getView(), text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Phone.idle(Duration.ofSeconds(1));
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        CharSequence shown = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        if (shown != null && text.contentEquals(shown)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
