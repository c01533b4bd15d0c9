package ru.dranovik.tag.ui.screens.bleoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.dranovik.tag.ui.screens.Screens.*;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import host.Phone;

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
        FragmentActivity app = launch();
        assertTrue(shown(app) instanceof BleOffFragment);

        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(app).receiveResult(ask, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(app.getString(R.string.bluetooth_is_offline), ShadowToast.getTextOfLatestToast());
    }
}
