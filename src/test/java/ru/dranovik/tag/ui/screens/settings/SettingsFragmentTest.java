package ru.dranovik.tag.ui.screens.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.dranovik.tag.ui.Screens.*;
import static ru.dranovik.tag.ui.screens.main.MainFragmentTest.toggleService;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import app.settings.ServiceSettingsDelegate;

import host.Car;
import host.Phone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.dranovik.tag.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void unlockedOnlySwitchIsStoredAndSilencesTheTagWhileLocked() throws Exception {
        Application phone = Phone.ready();
        app(ServiceSettingsDelegate.class).setAndroidWarningHidden(true);
        storeCar(MAC, "Kia");
        launch();
        toggleService();
        tap(R.string.settings);
        activity.findViewById(R.id.unlockedOnly).performClick();
        assertTrue(app(ServiceSettingsDelegate.class).isUnlockedOnly());

        assertNotNull(Car.Air.advert);
        screen(phone, true, Intent.ACTION_SCREEN_OFF);
        assertNull(Car.Air.advert);
        screen(phone, false, Intent.ACTION_USER_PRESENT);
        assertNotNull(Car.Air.advert);
    }

    private static void screen(Application phone, boolean locked, String action) {
        shadowOf((KeyguardManager) phone.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(locked);
        phone.sendBroadcast(new Intent(action));
        Phone.idle(Duration.ofMillis(100));
    }
}
