/*
 * Launches the app with Bluetooth already off and checks that the activity asks the system to
 * enable it, then shows the offline toast when the user declines.
 */
package ru.dranovik.tag.ui.screens.bleoff;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.dranovik.tag.ui.Screens.*;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import host.Phone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.dranovik.tag.R;

@RunWith(RobolectricTestRunner.class)
public class BleOffFragmentTest {

    @Test
    public void asksToEnableBluetoothAndSaysOfflineWhenRefused() throws Exception {
        Phone.ready();
        Phone.bluetooth(false);
        launch();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // A RESULT_CANCELED reply to the enable request is how the refusal reaches the activity;
        // after 100 ms of idling the latest toast must read offline.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        Phone.idle(Duration.ofMillis(100));
        assertEquals(activity.getString(R.string.bluetooth_is_offline), ShadowToast.getTextOfLatestToast());
    }
}
