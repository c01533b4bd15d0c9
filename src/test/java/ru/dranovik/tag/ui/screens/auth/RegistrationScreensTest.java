package ru.dranovik.tag.ui.screens.auth;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.settings.ServiceSettingsDelegate;

import com.google.android.material.textfield.TextInputLayout;

import host.Phone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import routes.AuthScreen;
import routes.CarsListScreen;
import routes.NoCarsScreen;

import ru.dranovik.tag.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.dranovik.tag.ui.Screens.*;

/**
 * The screens before a car is stored: registration, the car exchange it leads to, and the no-cars
 * screen; each inflates through its binding and each bound view's tap reaches its handler.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationScreensTest {

    @Test
    public void registrationNextOpensAuthWhoseOkChecksThePuk() throws Exception {
        Phone.ready();
        launch();
        assertShown(new NoCarsScreen(false));
        tap(R.string.hint);
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        tap(R.string.reg_mode_master);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.masterLayout).getVisibility());
        tap(R.string.reg_mode_user);
        assertEquals(View.GONE, activity.findViewById(R.id.masterLayout).getVisibility());
        ((EditText) activity.findViewById(R.id.carName)).setText("Car");
        ((EditText) activity.findViewById(R.id.cardBlCode)).setText("123456");
        tap(R.string.next);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle(Duration.ofSeconds(1));
        assertShown(new AuthScreen("123456", false, "Car"));

        // The car bonded: the PUK field shows; OK with no PUK typed asks for it.
        ((AuthFragment) shown()).onIdentified();
        Phone.idle(Duration.ofMillis(100));
        tap(R.string.ok);
        assertEquals(activity.getString(R.string.enter_puk_code),
                ((TextInputLayout) activity.findViewById(R.id.pukLayout)).getError().toString());
    }

    @Test
    public void noCarsAddCarOpensRegistrationWhoseBackReturns() throws Exception {
        Phone.ready();
        app(ServiceSettingsDelegate.class).setRegPerformed(true);
        launch();
        assertShown(new CarsListScreen());
        tap(R.string.add_car);
        assertShown(new NoCarsScreen(true));
        tap(R.string.back);
        assertShown(new CarsListScreen());
    }
}
