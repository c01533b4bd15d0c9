/*
 * Switches the unlocked-only setting on and off from the settings screen, and checks the stored
 * value and that the switch still shows it after leaving and returning.
 */
package ru.dranovik.tag.ui.screens.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.dranovik.tag.ui.Screens.*;

import android.content.DialogInterface;
import android.widget.Checkable;

import app.settings.ServiceSettingsDelegate;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.dranovik.tag.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void unlockedOnlySwitchIsStoredAndShownOnReturn() throws Exception {
        Phone.ready();
        storeCar(MAC, "Kia");
        launch();
        // press needs a showing dialog, so one shows over the main screen after launch; its
        // positive button closes it before settings is tapped.
        press(DialogInterface.BUTTON_POSITIVE);
        tap(R.string.settings);
        activity.findViewById(R.id.unlockedOnly).performClick();
        assertTrue(app(ServiceSettingsDelegate.class).isUnlockedOnly());

        tap(R.string.back);
        tap(R.string.settings);
        assertTrue(((Checkable) activity.findViewById(R.id.unlockedOnly)).isChecked());
        activity.findViewById(R.id.unlockedOnly).performClick();
        assertFalse(app(ServiceSettingsDelegate.class).isUnlockedOnly());
    }
}
