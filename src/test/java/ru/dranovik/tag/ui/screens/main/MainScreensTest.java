package ru.dranovik.tag.ui.screens.main;

import host.Phone;

import java.time.Duration;

import navigation.HelpScreen;
import navigation.StatusScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import routes.AboutScreen;
import routes.BackScreen;
import routes.BleOffScreen;
import routes.UnsupportedScreen;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.help.HelpFragment;
import ru.dranovik.tag.ui.screens.settings.SettingsFragment;
import ru.dranovik.tag.ui.screens.support.SupportFormActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.dranovik.tag.ui.Screens.*;

/**
 * The main screen and the screens it leads to: each inflates through its binding and each bound
 * view's tap reaches its handler.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    private void startOnMain() throws Exception {
        Phone.ready();
        storeCar(MAC, "Car");
        launch();
        assertShown(new BackScreen());
    }

    @Test
    public void mainButtonsToggleTheServiceAndOpenStatus() throws Exception {
        startOnMain();
        MainFragment main = (MainFragment) shown();
        main.binding.serviceButton.performClick();
        Phone.idle(Duration.ofMillis(100));
        assertTrue(main.binding.serviceButton.isSelected());
        assertEquals(activity.getString(R.string.on), main.binding.serviceButtonText.getText().toString());
        tap(R.string.settings);
        assertShown(new StatusScreen());
    }

    @Test
    public void helpButtonsGoBackAndOpenHelpScreen() throws Exception {
        startOnMain();
        assertTapLeads(screenOf(HelpFragment.class), R.string.back, new BackScreen());
        assertTapLeads(screenOf(HelpFragment.class), R.string.cars, new HelpScreen());
    }

    @Test
    public void settingsButtonsOpenAboutAndSupportAndGoBack() throws Exception {
        startOnMain();
        assertTapLeads(screenOf(SettingsFragment.class), R.string.back, new BackScreen());
        assertTapLeads(screenOf(SettingsFragment.class), R.string.help, new AboutScreen());
        open(screenOf(SettingsFragment.class));
        tap(R.string.support);
        assertEquals(SupportFormActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bluetoothOffShowsItsScreen() throws Exception {
        Phone.ready();
        Phone.bluetooth(false);
        launch();
        assertShown(new BleOffScreen());
        assertNotNull(find(shown().requireView(), activity.getString(R.string.bluetooth_off_notice)));
    }

    @Test
    public void phoneWithoutBluetoothLeShowsWhy() throws Exception {
        launch();
        assertShown(new UnsupportedScreen());
        assertNotNull(find(shown().requireView(), activity.getString(R.string.ble_absent_text)));
    }
}
