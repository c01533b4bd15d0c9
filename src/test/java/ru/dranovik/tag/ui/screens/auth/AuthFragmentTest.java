/*
 * Drives registration through to the car exchange on the auth screen, using a Car whose MAC and
 * code each test picks. The public register helper is also called from InfoFragmentTest. Tests
 * check what DelegatingCarStorage and ServiceSettingsDelegate hold afterwards, which screen
 * follows, and the dialogs and field errors shown on failure. Phone.idle advances time so that
 * delays and timeouts can be checked.
 */
package ru.dranovik.tag.ui.screens.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.dranovik.tag.ui.Screens.*;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.settings.ServiceSettingsDelegate;
import app.storage.DelegatingCarStorage;
import app.util.ByteUtils;

import host.Car;
import host.Phone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import routes.CarSettingsScreen;

import ru.dranovik.tag.R;

@RunWith(RobolectricTestRunner.class)
public class AuthFragmentTest {

    /** A new user registers a car: by its name and Bluetooth code, or (no name) on the master tab by card number. */
    public static void register(String name, String code) throws Exception {
        Phone.ready();
        launch();
        // A null name selects the master mode, where the card number field takes the code in place
        // of the name and Bluetooth code fields.
        if (name == null) {
            tap(R.string.reg_mode_master);
            type(R.id.cardNumber, code);
        } else {
            type(R.id.carName, name);
            type(R.id.cardBlCode, code);
        }
        tap(R.string.next);
        // Next shows a confirmation dialog, and its positive button starts the exchange on the
        // auth screen.
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** The car's own key is stored for it, with the code it was paired by. */
    private static void assertKeptWithItsCode(Car car) {
        // The storage hands the key back as an int array, so the car's key is converted with
        // ByteUtils.toIntArray before comparing.
        assertArrayEquals(ByteUtils.toIntArray(car.key), app(DelegatingCarStorage.class).getSecretKey(car.mac));
        assertEquals(car.code, app(DelegatingCarStorage.class).getBtCode(car.mac));
    }

    @Test
    public void carSynchronizedIsStoredAndItsTagListOpensAfter3s() throws Exception {
        Car car = new Car("C0:FF:EE:00:00:01", "123456");
        register("Kia", car.code);
        assertTrue(shown() instanceof AuthFragment);
        // The preloader view is taken while the auth screen still shows, so its scale can still be
        // read after the screen is replaced.
        View circle = activity.findViewById(R.id.imgLoaderCircle1);
        assertEquals("Kia", app(DelegatingCarStorage.class).getName(car.mac));
        assertKeptWithItsCode(car);
        assertTrue(app(ServiceSettingsDelegate.class).isRegPerformed());
        // The auth screen is still shown 1.5 s after registration, and the car settings screen for
        // this car is shown by 2.5 s.
        Phone.idle(Duration.ofMillis(1500));
        assertTrue(shown() instanceof AuthFragment);
        Phone.idle(Duration.ofSeconds(1));
        assertShown(new CarSettingsScreen(true, true, car.mac));

        // The closed screen's preloader stops.
        Phone.idle(Duration.ofSeconds(1));
        // After one more second, 30 readings 100 ms apart (3 s in all) must match the first with a
        // tolerance of 0, so the preloader no longer moves.
        float scale = circle.getScaleX();
        for (int i = 0; i < 30; i++) {
            Phone.idle(Duration.ofMillis(100));
            assertEquals(scale, circle.getScaleX(), 0f);
        }
    }

    @Test
    public void pukIsCheckedRetriedAndTimedUntilTheCardRegisters() throws Exception {
        Car car = new Car("C0:FF:EE:00:00:02", "654321").puk("1234");
        // Registers in master mode with the car's code as the card number; since the car wants a
        // PUK, the auth screen asks for one.
        register(null, car.code);
        assertEquals(activity.getString(R.string.auth_required), ((TextView) activity.findViewById(R.id.statusTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pukContainer).getVisibility());

        // OK with an empty field, and again with two digits, only sets an error on the field.
        tap(R.string.ok);
        assertEquals(activity.getString(R.string.enter_puk_code), error(R.id.pukLayout));
        type(R.id.pukInput, "12");
        tap(R.string.ok);
        assertEquals(activity.getString(R.string.puk_code_must_contain_4_digits), error(R.id.pukLayout));
        // Four digits are checked with no tap on OK, and half a second later the wrong code is
        // reported.
        type(R.id.pukInput, "9999");
        Phone.idle(Duration.ofMillis(500));
        assertEquals(activity.getString(R.string.incorrect_puk_code), error(R.id.pukLayout));
        car.pukState(2, 125);
        // The expected 2 and 5 are 125 seconds written as minutes and seconds.
        assertEquals(activity.getString(R.string.please_repeate_mins_secs, "2", "5"), error(R.id.pukLayout));

        type(R.id.pukInput, "1234");
        // The right PUK completes registration within 5 s; here the car settings screen's second
        // flag is false, where the first test's is true.
        Phone.idle(Duration.ofSeconds(5));
        assertKeptWithItsCode(car);
        assertShown(new CarSettingsScreen(true, false, car.mac));
    }

    @Test
    public void pairingTheUserMustConfirmIsWarned() throws Exception {
        Car car = new Car("C0:FF:EE:00:00:03", "111111").puk("1234");
        register("Kia", car.code);
        // An ordered pairing request for this car with the passkey-confirmation variant must bring
        // up the pairing warning dialog.
        activity.sendOrderedBroadcast(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(car.mac))
                .putExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.PAIRING_VARIANT_PASSKEY_CONFIRMATION), null);
        Phone.idle(Duration.ofMillis(100));
        assertEquals(activity.getString(R.string.pairing_warning), message());
    }

    @Test
    public void syncErrorAndTimeoutReturnToRegistration() throws Exception {
        Car car = new Car("C0:FF:EE:00:00:04", "222222").puk("1234");
        register("Kia", car.code);
        // A sync error clears Car.Air.advert and leaves no key stored. Its dialog shows the error
        // text joined to the sync error message, and OK returns to registration.
        car.syncError(1);
        assertNull(Car.Air.advert);
        assertFalse(app(DelegatingCarStorage.class).hasSecretKey(car.mac));
        assertEquals(activity.getString(R.string.error) + activity.getString(R.string.sync_error_10_km), message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof RegistrationFragment);

        // A second try with another code ends, after 30 s of idling, in the timeout notice, and OK
        // again returns to registration.
        type(R.id.cardBlCode, "333333");
        tap(R.string.next);
        press(DialogInterface.BUTTON_POSITIVE);
        Phone.idle(Duration.ofSeconds(30));
        assertEquals(activity.getString(R.string.connection_timeout_notice), message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof RegistrationFragment);
    }
}
