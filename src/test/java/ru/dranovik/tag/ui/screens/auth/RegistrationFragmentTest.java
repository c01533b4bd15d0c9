/*
 * Checks the registration screen alone: the errors its input layouts show for missing or short
 * values before any confirmation dialog, and the popups its four hint buttons open. Each test
 * starts the app on a ready phone, where registration is the first screen.
 */
package ru.dranovik.tag.ui.screens.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.dranovik.tag.ui.Screens.*;

import android.widget.PopupWindow;
import android.widget.TextView;

import host.Phone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.dranovik.tag.R;

@RunWith(RobolectricTestRunner.class)
public class RegistrationFragmentTest {

    @Test
    public void fieldsAreCheckedBeforeConfirming() throws Exception {
        Phone.ready();
        launch();
        tap(R.string.next);
        // Both empty fields are reported on the same tap.
        assertEquals(activity.getString(R.string.enter_car_name), error(R.id.carNameLabel));
        assertEquals(activity.getString(R.string.enter_bluetooth_code), error(R.id.cardBlCodeLabel));

        type(R.id.carName, "Kia");
        type(R.id.cardBlCode, "12345");
        tap(R.string.next);
        // A name clears its error, while a 5-digit code fails the 6-digit rule.
        assertNull(error(R.id.carNameLabel));
        assertEquals(activity.getString(R.string.bluetooth_code_must_contain_6_digits), error(R.id.cardBlCodeLabel));

        tap(R.string.reg_mode_master);
        type(R.id.cardNumber, "12345");
        tap(R.string.next);
        assertEquals(activity.getString(R.string.card_number_cotains_6_digits), error(R.id.cardNumberLabel));
        // After three rejected tries no confirmation dialog has appeared.
        assertNull(dialog());
    }

    @Test
    public void eachHintButtonShowsItsHint() throws Exception {
        Phone.ready();
        launch();
        // Each pair holds a hint button's id and the text its popup must show.
        int[][] hints = {{R.id.modeHint, R.string.popup_mode}, {R.id.carNameHint, R.string.popup_car_name},
                {R.id.cardBlCodeHint, R.string.popup_card_bl_code}, {R.id.cardNumberHint, R.string.popup_card_num_code}};
        for (int[] hint : hints) {
            activity.findViewById(hint[0]).performClick();
            PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            assertEquals(activity.getString(hint[1]), ((TextView) popup.getContentView()).getText().toString());
            // Tapping the popup's text closes it within 100 ms.
            popup.getContentView().performClick();
            Phone.idle(Duration.ofMillis(100));
            assertFalse(popup.isShowing());
        }
    }
}
