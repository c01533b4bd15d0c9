/*
 * Checks the main screen's service button: it starts and stops TagService, stores the service
 * setting and logs the power-save state. It also checks that the Android warning dialog can be
 * switched off for good with its check box. toggleService clicks the button through the fragment's
 * binding.
 */
package ru.dranovik.tag.ui.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.dranovik.tag.ui.Screens.*;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.PowerManager;
import android.widget.CheckBox;

import app.settings.ServiceSettingsDelegate;

import host.Phone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ru.dranovik.tag.R;
import ru.dranovik.tag.service.TagService;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /** Taps the service button (its icon above reads the same to a screen reader). */
    public static void toggleService() {
        ((MainFragment) shown()).binding.serviceButton.performClick();
        // The short idle lets the click take effect before the caller checks it.
        Phone.idle(Duration.ofMillis(100));
    }

    @Test
    public void serviceButtonStartsAndStopsTagServiceAndChecksSystemState() throws Exception {
        Application phone = Phone.ready();
        ServiceSettingsDelegate settings = app(ServiceSettingsDelegate.class);
        // Hiding the warning first keeps its dialog out of this test.
        settings.setAndroidWarningHidden(true);
        storeCar(MAC, "Kia");
        launch();
        shadowOf((PowerManager) phone.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);
        // Clearing the log after power save mode is turned on leaves only messages logged by the
        // toggles to search.
        ShadowLog.clear();

        toggleService();
        // The first click starts TagService and turns the setting on, and a message under the tag
        // Tag reports power save mode as on.
        assertEquals(TagService.class.getName(), shadowOf(phone).getNextStartedService().getComponent().getClassName());
        assertTrue(settings.isServiceOn());
        assertTrue(ShadowLog.getLogsForTag("Tag").stream().anyMatch(l -> l.msg.contains("powerSaveMode=true")));

        // The second click stops the service, turns the setting off and sets the button text to
        // off.
        toggleService();
        assertEquals(TagService.class.getName(), shadowOf(phone).getNextStoppedService().getComponent().getClassName());
        assertFalse(settings.isServiceOn());
        assertEquals(activity.getString(R.string.off), ((MainFragment) shown()).binding.serviceButtonText.getText().toString());
    }

    @Test
    public void androidWarningCanBeHiddenForGood() throws Exception {
        Phone.ready();
        storeCar(MAC, "Kia");
        launch();
        // A dialog shows at launch; confirming it with the box unticked leaves the warning not
        // hidden.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(app(ServiceSettingsDelegate.class).isAndroidWarningHidden());

        toggleService();
        ((CheckBox) dialog().findViewById(R.id.dont_show)).setChecked(true);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app(ServiceSettingsDelegate.class).isAndroidWarningHidden());

        toggleService();
        toggleService();
        assertNull(dialog());
    }
}
