package ru.dranovik.tag.ui.screens.nocars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.dranovik.tag.ui.screens.Screens.*;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.auth.RegistrationFragment;

@RunWith(RobolectricTestRunner.class)
public class NoCarsFragmentTest {

    @Test
    public void registeredUserWithoutCarsIsOfferedToAddOne() throws Exception {
        Phone.ready();
        settings().setRegPerformed(true);
        FragmentActivity app = launch();
        assertTrue(shown(app) instanceof NoCarsFragment);

        tapText(app, R.string.add_car);
        assertTrue(shown(app) instanceof RegistrationFragment);
        assertEquals(View.VISIBLE, withText(app.getWindow().getDecorView(), app.getString(R.string.back), true).getVisibility());
    }
}
