/*
 * Removes two stored cars, one after the other, from their settings screens. After each removal it
 * checks that storage marks the car removed and which screen follows: the car list while one car
 * is left, and the cars-list route after the last.
 */
package ru.dranovik.tag.ui.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.dranovik.tag.ui.Screens.*;

import android.content.DialogInterface;

import app.storage.DelegatingCarStorage;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import routes.CarsListScreen;

import ru.dranovik.tag.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsCarFragmentTest {

    /**
     * A second address beside Screens.MAC, so two cars are stored at once.
     */
    private static final String LADA = "AA:BB:CC:DD:EE:02";

    /** Removing a car marks it; while another car is left the list shows, after the last the no-cars screen. */
    @Test
    public void removedCarsAreMarkedAndLeaveTheList() throws Exception {
        Phone.ready();
        storeCar(LADA, "Lada");
        storeCar(MAC, "Kia");
        launch();
        open(screenOf(SettingsCarListFragment.class));
        tap("Kia");
        tap(R.string.remove_car);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app(DelegatingCarStorage.class).isRemoved(MAC));
        assertTrue(shown() instanceof SettingsCarListFragment);
        // find gives null because the removed car's row no longer shows in the list.
        assertNull(find(shown().requireView(), "Kia"));

        tap("Lada");
        tap(R.string.remove_car);
        // The last car's removal first shows a notice, built with the name as both format
        // arguments.
        assertEquals(activity.getString(R.string.remove_car_notice, "Lada", "Lada"), message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app(DelegatingCarStorage.class).isRemoved(LADA));
        assertShown(new CarsListScreen());
    }
}
