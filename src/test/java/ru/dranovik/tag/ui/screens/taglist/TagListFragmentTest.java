package ru.dranovik.tag.ui.screens.taglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.dranovik.tag.ui.Screens.*;

import android.content.DialogInterface;
import android.widget.TextView;

import app.settings.ServiceSettingsDelegate;
import app.storage.DelegatingCarStorage;

import host.Car;
import host.Phone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import routes.BackScreen;
import routes.CarSettingsScreen;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.auth.AuthFragmentTest;
import ru.dranovik.tag.ui.screens.main.MainFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class TagListFragmentTest {

    /** The car registered through the app by its Bluetooth code; its tag list opens for the setup. */
    private static Car registered(Car car) throws Exception {
        AuthFragmentTest.register("Kia", car.code);
        Phone.idle(Duration.ofSeconds(4));
        assertTrue(shown() instanceof TagListFragment);
        return car;
    }

    @Test
    public void showsTheCarsTagsButNotPhonesOfOtherApps() throws Exception {
        registered(new Car("C0:FF:EE:00:01:01", "123456").tag("Key fob").otherAppPhone("Other phone"));
        assertNotNull(find(shown().requireView(), "Key fob"));
        assertNotNull(find(shown().requireView(), "Phone"));
        assertNull(find(shown().requireView(), "Other phone"));
    }

    /** With another car left, removing the own tag from one car opens the main screen. */
    @Test
    public void removingTheOwnTagWhileAnotherCarIsLeftOpensTheMainScreen() throws Exception {
        Car car = registered(new Car("C0:FF:EE:00:01:03", "123456"));
        storeCar(MAC, "Lada");
        tap("Phone");
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(app(DelegatingCarStorage.class).containsCar(car.mac));
        assertShown(new BackScreen());
    }

    /** A service tag added with the master card: the car tells the running service, the main screen opens the tag list with the notice. */
    @Test
    public void masterNoticeIsShownOnceWhenTheCarReportsAServiceTag() throws Exception {
        Car car = new Car("C0:FF:EE:00:01:05", "654321").serviceTag();
        AuthFragmentTest.register(null, car.code);
        Phone.idle(Duration.ofSeconds(4));
        tap(R.string.next);
        app(ServiceSettingsDelegate.class).setAndroidWarningHidden(true);
        MainFragmentTest.toggleService();
        Phone.startedService();
        assertTrue(car.identify());
        assertShown(new CarSettingsScreen(true, true, car.mac));
        assertEquals(activity.getString(R.string.tag_added_by_master_notice), message());
        press(DialogInterface.BUTTON_POSITIVE);
        tap(R.string.next);
        assertTrue(car.serviceTagConfirmed());
        assertShown(new BackScreen());
        // The car reports the tag on each connection until it is confirmed; the notice showed once.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> activity.getString(
                R.string.tag_added_by_master_notice).contentEquals(((TextView) d.findViewById(android.R.id.message)).getText())).count());
    }
}
