/*
 * Checks that the five service flags handed out by the "app scope" Toothpick scope start false,
 * are kept across Phone.restart, and keep a partial change across a second restart. settings()
 * resolves the instance afresh on each call, so after a restart it reads what was stored rather
 * than the old object.
 */
package app.settings;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

/**
 * The service settings as the screens, the service and the GATT server are handed them by the
 * app's scope, across a restart of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceSettingsTest {

    private static ServiceSettingsDelegate settings() {
        return Toothpick.openScope("app scope").getInstance(ServiceSettingsDelegate.class);
    }

    /**
     * Joins the five flags in a fixed order with single spaces, so one assertion covers all of
     * them; for example, only the service on reads "true false false false false".
     */
    private static String all(ServiceSettingsDelegate s) {
        return s.isServiceOn() + " " + s.isUnlockedOnly() + " " + s.isServiceIndicated() + " "
                + s.isRegPerformed() + " " + s.isAndroidWarningHidden();
    }

    @Test
    public void settingsSurviveRestart() throws Exception {
        Phone.ready();
        ServiceSettingsDelegate before = settings();
        assertEquals("false false false false false", all(before));
        before.setServiceOn(true);
        before.setUnlockedOnly(true);
        before.setServiceIndicated(true);
        before.setRegPerformed(true);
        before.setAndroidWarningHidden(true);

        Phone.restart();
        ServiceSettingsDelegate after = settings();
        // A distinct instance after the restart shows the true values came from storage, not from
        // the object that set them.
        assertNotSame(before, after);
        assertEquals("true true true true true", all(after));

        after.setServiceOn(false);
        after.setAndroidWarningHidden(false);
        Phone.restart();
        // Only the first and fifth flags were cleared, so the middle three must still hold the
        // true written before the first restart.
        assertEquals("false true true true false", all(settings()));
    }
}
