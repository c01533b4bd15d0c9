package ru.dranovik.tag.ui.screens.info;

import static org.junit.Assert.assertEquals;
import static ru.dranovik.tag.ui.Screens.*;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.storage.DelegatingCarStorage;

import core.AppContext;

import host.Car;
import host.Phone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.auth.AuthFragmentTest;
import ru.dranovik.tag.ui.screens.settings.SettingsCarListFragment;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    /** The car registered through the app, then its info opened from the car list. */
    private static void openInfo(Car car) throws Exception {
        AuthFragmentTest.register("Kia", car.code);
        Phone.idle(Duration.ofSeconds(4));
        tap(R.string.next);
        open(screenOf(SettingsCarListFragment.class));
        tap("Kia");
        // The model names come on RpcService's thread, some time after the app's start asked for them.
        for (int i = 0; i < 500 && app(AppContext.class).modelFor(car.serial).isEmpty(); i++) {
            Thread.sleep(20);
        }
        tap(R.string.car_info);
    }

    private static int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the name into the rename dialog and saves. */
    private static void rename(String name) {
        tap(R.string.rename);
        ViewGroup field = dialog().findViewById(androidx.appcompat.R.id.custom);
        ((EditText) field.getChildAt(0)).setText(name);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** The model is named by the release service's names that the app fetched at its start (PhoneHost: "SN"). */
    @Test
    public void infoFetchedFromTheCarIsKeptAndShownWhileFetchingAgain() throws Exception {
        Car car = new Car("C0:FF:EE:00:02:01", "123456");
        openInfo(car);
        assertEquals("Alarm SN " + car.serial + " 1.2 3.4 5.6",
                String.join(" ", text(R.id.model), text(R.id.serial), text(R.id.gmpo), text(R.id.cd), text(R.id.bt)));
        assertEquals(View.GONE, visibility(R.id.progressLayout));

        tap(R.string.back);
        Car.Air.reset(); // the car has driven away
        tap(R.string.car_info);
        assertEquals(car.serial, text(R.id.serial));
        assertEquals(View.VISIBLE, visibility(R.id.backgroundProgressLayout));
        assertEquals(View.GONE, visibility(R.id.progressLayout));
    }

    @Test
    public void renameStoresTheNewNameAndIgnoresAnEmptyOne() throws Exception {
        Car car = new Car("C0:FF:EE:00:02:02", "123456");
        openInfo(car);
        rename("");
        assertEquals("Kia", app(DelegatingCarStorage.class).getName(car.mac));
        assertEquals("Kia", text(R.id.carName));

        rename("Kia Rio");
        assertEquals("Kia Rio", text(R.id.carName));
        assertEquals("Kia Rio", app(DelegatingCarStorage.class).getName(car.mac));
    }
}
