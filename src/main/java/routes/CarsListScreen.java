package routes;

import androidx.fragment.app.Fragment;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.nocars.NoCarsFragment;

/**
 * Shown when registration was done but no car is available (none, or all marked removed);
 * it leads to the registration of another car.
 */
public class CarsListScreen extends Screen {

    @Override
    public Fragment getFragment() {
        return new NoCarsFragment();
    }
}
