package ru.dranovik.tag.ui.screens.settings;

import navigation.Screen;

import host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import routes.BackScreen;
import routes.CarDetailsScreen;
import routes.NoCarsScreen;
import routes.SelectedCarScreen;

import ru.dranovik.tag.R;

import static ru.dranovik.tag.ui.Screens.*;

/**
 * The screens of the stored cars, from the main screen: the car list, a car's settings and its
 * info; their own bound buttons that no other test taps reach their handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class CarScreensTest {

    @Before
    public void startOnMain() throws Exception {
        Phone.ready();
        storeCar(MAC, "First car");
        launch();
        assertShown(new BackScreen());
    }

    /** Back returns to the screen below, the main screen button to the main screen. */
    @Test
    public void carListButtonsLeadOn() throws Exception {
        Screen list = screenOf(SettingsCarListFragment.class);
        assertTapLeads(list, R.string.add_car, new NoCarsScreen(true));
        assertTapLeads(list, R.string.back, new NoCarsScreen(true));
        assertTapLeads(list, R.string.main_screen, new BackScreen());
    }

    @Test
    public void carSettingsButtonsLeadOn() throws Exception {
        open(screenOf(SettingsCarListFragment.class));
        Screen car = new SelectedCarScreen(MAC);
        assertTapLeads(car, R.string.back, screenOf(SettingsCarListFragment.class));
        assertTapLeads(car, R.string.main_screen, new BackScreen());
    }

    @Test
    public void carInfoBackButtonReturns() throws Exception {
        assertTapLeads(new CarDetailsScreen(MAC), R.string.back, new BackScreen());
    }
}
