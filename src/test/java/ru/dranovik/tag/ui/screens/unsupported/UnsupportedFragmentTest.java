/*
 * Launches the app on a faked Android version, with or without the Bluetooth LE feature, and
 * checks that the unsupported screen shows and which of its images, titles and texts are visible.
 * launchOn sets the feature and the version before launch and restores SDK_INT afterwards.
 * assertShown checks all seven views at once, so a view shown by mistake fails too.
 */
package ru.dranovik.tag.ui.screens.unsupported;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.dranovik.tag.ui.Screens.*;

import android.app.Application;
import android.content.pm.PackageManager;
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

    /** Android 5.1 with Bluetooth LE: the old Android's title and text naming the version. */
    @Test
    public void oldAndroidWithBleIsToldTheVersion() throws Exception {
        launchOn("5.1", Build.VERSION_CODES.LOLLIPOP_MR1, true);
        assertShown(R.id.unsupportedOsImage, R.id.unsupportedOsTitle, R.id.unsupportedOsText);
        assertNamesVersion(R.id.unsupportedOsText, R.string.unsupported_os_version);
    }

    /** No Bluetooth LE on an Android older than 6.0: the old Android's title and the text naming both. */
    @Test
    public void oldAndroidWithoutBleIsToldBothWithTheVersion() throws Exception {
        launchOn("5.1", Build.VERSION_CODES.LOLLIPOP_MR1, false);
        assertShown(R.id.unsupportedOsImage, R.id.unsupportedOsTitle, R.id.bleAbsentUnsupportedOsText);
        assertNamesVersion(R.id.bleAbsentUnsupportedOsText, R.string.ble_absent_unsupported_os);
    }

    /** A current Android without Bluetooth LE: the BLE title and text alone. */
    @Test
    public void currentAndroidWithoutBleIsToldOfBle() throws Exception {
        // The runner's own release and SDK level stand for a current Android, so only the missing
        // LE feature brings up the screen.
        launchOn(Build.VERSION.RELEASE, Build.VERSION.SDK_INT, false);
        assertShown(R.id.bleAbsentImage, R.id.bleAbsentTitle, R.id.bleAbsentText);
    }

    /** The app started from its icon on a phone with Bluetooth on, this Android version and BLE or not. */
    private static void launchOn(String release, int sdkInt, boolean ble) throws Exception {
        Application app = Phone.ready();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, ble);
        // SDK_INT is changed by reflection, so its old value is saved here and put back in
        // finally, even when launch throws.
        int sdk = Build.VERSION.SDK_INT;
        ShadowBuild.setVersionRelease(release);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt);
        try {
            launch();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(UnsupportedFragment.class, shown().getClass());
    }

    private static void assertShown(Integer... ids) {
        List<Integer> shown = Arrays.asList(ids);
        for (int id : new int[]{R.id.unsupportedOsImage, R.id.bleAbsentImage, R.id.unsupportedOsTitle,
                R.id.bleAbsentTitle, R.id.unsupportedOsText, R.id.bleAbsentText, R.id.bleAbsentUnsupportedOsText}) {
            // The resource entry name is the assertion message, so a failure names the view. A
            // view passed in ids must be VISIBLE; each other of the seven must be GONE.
            assertEquals(activity.getResources().getResourceEntryName(id), shown.contains(id) ? View.VISIBLE : View.GONE,
                    activity.findViewById(id).getVisibility());
        }
    }

    private static void assertNamesVersion(int id, int text) {
        // The expected text is the string formatted with 5.1 and run through Html.fromHtml, since
        // the screen shows it with its markup applied; toString drops the spans.
        assertEquals(Html.fromHtml(activity.getString(text, "5.1")).toString(),
                ((TextView) activity.findViewById(id)).getText().toString());
    }
}
