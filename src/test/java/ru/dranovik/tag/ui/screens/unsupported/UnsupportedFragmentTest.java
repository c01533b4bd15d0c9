package ru.dranovik.tag.ui.screens.unsupported;

import static org.junit.Assert.assertEquals;
import static ru.dranovik.tag.ui.Screens.*;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import host.Phone;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import ru.dranovik.tag.R;

@RunWith(RobolectricTestRunner.class)
public class UnsupportedFragmentTest {

    /** No Bluetooth LE on an Android older than 6.0: the old Android's title and the text naming both. */
    @Test
    public void oldAndroidWithoutBleIsToldBothWithTheVersion() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        ShadowBuild.setVersionRelease("5.1");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            launch();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        List<Integer> shown = Arrays.asList(R.id.unsupportedOsImage, R.id.unsupportedOsTitle, R.id.bleAbsentUnsupportedOsText);
        for (int id : new int[]{R.id.unsupportedOsImage, R.id.bleAbsentImage, R.id.unsupportedOsTitle,
                R.id.bleAbsentTitle, R.id.unsupportedOsText, R.id.bleAbsentText, R.id.bleAbsentUnsupportedOsText}) {
            assertEquals(activity.getResources().getResourceEntryName(id), shown.contains(id) ? View.VISIBLE : View.GONE,
                    activity.findViewById(id).getVisibility());
        }
        assertEquals(Html.fromHtml(activity.getString(R.string.ble_absent_unsupported_os, "5.1")).toString(),
                ((TextView) activity.findViewById(R.id.bleAbsentUnsupportedOsText)).getText().toString());
    }
}
