package ru.dranovik.tag.ui.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.dranovik.tag.ui.screens.Screens.*;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ru.dranovik.tag.R;
import ru.dranovik.tag.service.TagService;
import ru.dranovik.tag.ui.screens.settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Test
    public void serviceButtonStartsAndStopsTagServiceAndChecksSystemState() throws Exception {
        Application phone = Phone.ready();
        settings().setAndroidWarningHidden(true);
        FragmentActivity app = startWithCar("11:22:33:44:55:66", "Kia");
        assertTrue(shown(app) instanceof MainFragment);
        assertEquals(app.getString(R.string.off), text(app, R.id.serviceButtonText));
        shadowOf((PowerManager) phone.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);
        ShadowLog.clear();

        tapText(app, R.string.service);
        Intent started = shadowOf(phone).getNextStartedService();
        assertEquals(TagService.class.getName(), started.getComponent().getClassName());
        assertTrue(settings().isServiceOn());
        assertEquals(app.getString(R.string.on), text(app, R.id.serviceButtonText));
        assertTrue(ShadowLog.getLogsForTag("Tag").stream().anyMatch(l -> l.msg.contains("powerSaveMode=true")));

        tapText(app, R.string.service);
        assertEquals(TagService.class.getName(), shadowOf(phone).getNextStoppedService().getComponent().getClassName());
        assertFalse(settings().isServiceOn());
        assertEquals(app.getString(R.string.off), text(app, R.id.serviceButtonText));
    }

    @Test
    public void androidWarningCanBeHiddenForGood() throws Exception {
        FragmentActivity app = startWithCar("11:22:33:44:55:66", "Kia");
        AlertDialog warning = dialog();
        press(warning, DialogInterface.BUTTON_POSITIVE);
        assertFalse(settings().isAndroidWarningHidden());

        tapText(app, R.string.service);
        warning = dialog();
        ((CheckBox) warning.findViewById(R.id.dont_show)).setChecked(true);
        press(warning, DialogInterface.BUTTON_POSITIVE);
        assertTrue(settings().isAndroidWarningHidden());

        tapText(app, R.string.service);
        tapText(app, R.string.service);
        assertNull(dialog());
    }

    @Test
    public void helpButtonOpensSettings() throws Exception {
        FragmentActivity app = startWithCar("11:22:33:44:55:66", "Kia");
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        tapText(app, R.string.settings);
        assertTrue(shown(app) instanceof SettingsFragment);
    }
}
