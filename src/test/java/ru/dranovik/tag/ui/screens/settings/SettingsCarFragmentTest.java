package ru.dranovik.tag.ui.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.dranovik.tag.ui.screens.Screens.*;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.auth.RegistrationFragment;
import ru.dranovik.tag.ui.screens.info.InfoFragment;
import ru.dranovik.tag.ui.screens.main.MainFragment;
import ru.dranovik.tag.ui.screens.nocars.NoCarsFragment;
import ru.dranovik.tag.ui.screens.taglist.TagListFragment;

/** The car list (reached from the main screen: settings, help, cars) and a car's settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCarFragmentTest {

    private static final String KIA = "11:22:33:44:55:66";
    private static final String LADA = "AA:BB:CC:DD:EE:FF";

    /** Two cars and one being removed, through the app's own store; the car list opened. */
    private static FragmentActivity openCarList() throws Exception {
        Phone.ready();
        settings().setAndroidWarningHidden(true);
        cars().putName("99:99:99:99:99:99", "Volga");
        cars().markRemoved("99:99:99:99:99:99");
        cars().putName(LADA, "Lada");
        FragmentActivity app = startWithCar(KIA, "Kia");
        tapText(app, R.string.settings);
        tapText(app, R.string.help);
        tapText(app, R.string.cars);
        assertTrue(shown(app) instanceof SettingsCarListFragment);
        return app;
    }

    private static View onScreen(FragmentActivity app, String text) {
        return withText(app.getWindow().getDecorView(), text, false);
    }

    @Test
    public void listShowsCarsAndOpensOnesDetailsAndTags() throws Exception {
        FragmentActivity app = openCarList();
        assertNotNull(onScreen(app, "Lada"));
        assertNull(onScreen(app, "Volga"));

        tap(onScreen(app, "Kia"));
        assertTrue(shown(app) instanceof SettingsCarFragment);
        assertEquals("Kia", text(app, R.id.carName));

        tapText(app, R.string.car_info);
        assertTrue(shown(app) instanceof InfoFragment);
        assertEquals(KIA, shown(app).getArguments().getString("arg_device_MAC"));
        tapText(app, R.string.back);
        tapText(app, R.string.tags_list);
        TagListFragment tags = shown(app);
        assertEquals(KIA, tags.getArguments().getString("arg_device_MAC"));
        assertFalse(tags.getArguments().getBoolean("arg_show_next"));
    }

    @Test
    public void removingCarsMarksThemAndLeavesForTheListThenNoCars() throws Exception {
        FragmentActivity app = openCarList();
        tap(onScreen(app, "Kia"));
        tapText(app, R.string.remove_car);
        AlertDialog confirm = dialog();
        assertEquals(app.getString(R.string.remove_car_notice, "Kia", "Kia"), message(confirm));
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        assertTrue(cars().isRemoved(KIA));
        assertTrue(shown(app) instanceof SettingsCarListFragment);
        assertNull(onScreen(app, "Kia"));

        tap(onScreen(app, "Lada"));
        tapText(app, R.string.remove_car);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(cars().isRemoved(LADA));
        assertTrue(shown(app) instanceof NoCarsFragment);
    }

    @Test
    public void addCarOpensRegistrationAndMainScreenReturnsHome() throws Exception {
        FragmentActivity app = openCarList();
        tapText(app, R.string.add_car);
        assertTrue(shown(app) instanceof RegistrationFragment);

        tapText(app, R.string.back);
        tap(onScreen(app, "Kia"));
        tapText(app, R.string.main_screen);
        assertTrue(shown(app) instanceof MainFragment);
    }
}
