package ru.dranovik.tag.ui.screens.unsupported;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.dranovik.tag.ui.screens.Screens.*;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import ru.dranovik.tag.R;

@RunWith(RobolectricTestRunner.class)
public class UnsupportedFragmentTest {

    @Test
    public void explainsMissingBleAndTooOldAndroid() throws Exception {
        Application phone = Phone.ready();
        shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        FragmentActivity app = launch();
        assertTrue(shown(app) instanceof UnsupportedFragment);
        assertShown(app, R.id.bleAbsentTitle, R.id.bleAbsentText, R.id.bleAbsentImage);

        int sdk = Build.VERSION.SDK_INT;
        ShadowBuild.setVersionRelease("5.1");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            app = launch();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertShown(app, R.id.unsupportedOsTitle, R.id.bleAbsentUnsupportedOsText, R.id.unsupportedOsImage);
        assertEquals(Html.fromHtml(app.getString(R.string.ble_absent_unsupported_os, "5.1")).toString(),
                text(app, R.id.bleAbsentUnsupportedOsText));
    }

    /** The given views are shown and the screen's other reasons are not. */
    private static void assertShown(FragmentActivity app, Integer... ids) {
        java.util.List<Integer> shown = java.util.Arrays.asList(ids);
        for (int id : new int[]{R.id.unsupportedOsImage, R.id.bleAbsentImage, R.id.unsupportedOsTitle,
                R.id.bleAbsentTitle, R.id.unsupportedOsText, R.id.bleAbsentText, R.id.bleAbsentUnsupportedOsText}) {
            assertEquals(app.getResources().getResourceEntryName(id), shown.contains(id) ? View.VISIBLE : View.GONE,
                    app.findViewById(id).getVisibility());
        }
    }
}
