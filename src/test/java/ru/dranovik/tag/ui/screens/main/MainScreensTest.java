package ru.dranovik.tag.ui.screens.main;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import routes.BackScreen;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.help.HelpFragment;

import static ru.dranovik.tag.ui.Screens.*;

/**
 * The help screen the main screen leads to: its own bound back button returns to it (the other
 * buttons and the system's Back are in AppActivityTest, settings' back in SettingsFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @Test
    public void helpBackButtonReturnsToTheMainScreen() throws Exception {
        Phone.ready();
        storeCar(MAC, "Car");
        launch();
        assertShown(new BackScreen());
        assertTapLeads(screenOf(HelpFragment.class), R.string.back, new BackScreen());
    }
}
