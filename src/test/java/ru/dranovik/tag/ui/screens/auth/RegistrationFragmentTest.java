package ru.dranovik.tag.ui.screens.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.dranovik.tag.ui.screens.Screens.*;

import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.dranovik.tag.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationFragmentTest {

    @Test
    public void userTabChecksNameAndCodeThenConfirmOpensAuth() throws Exception {
        FragmentActivity app = start();
        assertTrue(shown(app) instanceof RegistrationFragment);

        tapText(app, R.string.next);
        assertEquals(app.getString(R.string.enter_car_name), error(app, R.id.carNameLabel));
        assertEquals(app.getString(R.string.enter_bluetooth_code), error(app, R.id.cardBlCodeLabel));
        assertNull(dialog());

        type(app, R.id.carName, "Kia");
        type(app, R.id.cardBlCode, "12345");
        tapText(app, R.string.next);
        assertNull(error(app, R.id.carNameLabel));
        assertEquals(app.getString(R.string.bluetooth_code_must_contain_6_digits), error(app, R.id.cardBlCodeLabel));

        type(app, R.id.cardBlCode, "123456");
        tapText(app, R.string.next);
        AlertDialog confirm = dialog();
        assertEquals(app.getString(R.string.auth_message), message(confirm));
        press(confirm, DialogInterface.BUTTON_POSITIVE);

        AuthFragment auth = shown(app);
        assertEquals("123456", auth.getArguments().getString("arg_ble_code"));
        assertEquals("Kia", auth.getArguments().getString("arg_car_name"));
        assertFalse(auth.getArguments().getBoolean("arg_is_service_registration"));
    }

    @Test
    public void masterTabChecksCardNumberAndRegistersByCard() throws Exception {
        FragmentActivity app = start();
        tap(app, R.id.masterTab);
        assertEquals(View.VISIBLE, app.findViewById(R.id.masterLayout).getVisibility());
        assertEquals(View.GONE, app.findViewById(R.id.userLayout).getVisibility());

        type(app, R.id.cardNumber, "12345");
        tapText(app, R.string.next);
        assertEquals(app.getString(R.string.card_number_cotains_6_digits), error(app, R.id.cardNumberLabel));

        type(app, R.id.cardNumber, "654321");
        tapText(app, R.string.next);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);

        AuthFragment auth = shown(app);
        assertEquals("654321", auth.getArguments().getString("arg_ble_code"));
        assertNull(auth.getArguments().getString("arg_car_name"));
        assertTrue(auth.getArguments().getBoolean("arg_is_service_registration"));
    }

    @Test
    public void hintButtonsShowTheirHints() throws Exception {
        FragmentActivity app = start();
        int[][] hints = {{R.id.modeHint, R.string.popup_mode}, {R.id.carNameHint, R.string.popup_car_name},
                {R.id.cardBlCodeHint, R.string.popup_card_bl_code}, {R.id.cardNumberHint, R.string.popup_card_num_code}};
        for (int[] hint : hints) {
            tap(app, hint[0]);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            assertEquals(app.getString(hint[1]), ((TextView) popup.getContentView()).getText().toString());
            tap(popup.getContentView());
            assertFalse(popup.isShowing());
        }
    }
}
