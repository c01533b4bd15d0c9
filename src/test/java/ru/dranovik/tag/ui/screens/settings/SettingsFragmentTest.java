package ru.dranovik.tag.ui.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.dranovik.tag.ui.screens.Screens.*;

import android.app.Application;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.help.HelpFragment;
import ru.dranovik.tag.ui.screens.support.SupportFormActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void unlockedOnlySwitchIsStoredAndSilencesTheTagWhileLocked() throws Exception {
        Application phone = Phone.ready();
        settings().setAndroidWarningHidden(true);
        FragmentActivity app = startWithCar("11:22:33:44:55:66", "Kia");
        tapText(app, R.string.service);
        tapText(app, R.string.settings);
        tap(app, R.id.unlockedOnly);
        assertTrue(settings().isUnlockedOnly());

        ShadowBluetoothLeAdvertiser advertiser = shadowOf(((BluetoothManager) phone
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeAdvertiser());
        assertEquals(1, advertiser.getAdvertisementRequestCount());
        screen(phone, true, Intent.ACTION_SCREEN_OFF);
        assertEquals(0, advertiser.getAdvertisementRequestCount());
        screen(phone, false, Intent.ACTION_USER_PRESENT);
        assertEquals(1, advertiser.getAdvertisementRequestCount());
    }

    private static void screen(Application phone, boolean locked, String action) {
        shadowOf((KeyguardManager) phone.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(locked);
        phone.sendBroadcast(new Intent(action));
        idle();
    }

    @Test
    public void helpAndSupportEntriesOpenTheirScreens() throws Exception {
        Application phone = Phone.ready();
        settings().setAndroidWarningHidden(true);
        FragmentActivity app = startWithCar("11:22:33:44:55:66", "Kia");
        tapText(app, R.string.settings);

        tapText(app, R.string.support);
        assertEquals(SupportFormActivity.class.getName(),
                shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
        tapText(app, R.string.help);
        assertTrue(shown(app) instanceof HelpFragment);
    }
}
