package ru.dranovik.tag.ui.screens.auth;

import app.settings.ServiceSettingsDelegate;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import routes.CarsListScreen;
import routes.NoCarsScreen;

import ru.dranovik.tag.R;

import static ru.dranovik.tag.ui.Screens.*;

/**
 * The screens before a car is stored: the no-cars screen's add-car button and the registration
 * screen's own bound back button (its other views in RegistrationFragmentTest, the car exchange in
 * AuthFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationScreensTest {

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
