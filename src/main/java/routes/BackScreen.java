package routes;

import androidx.fragment.app.Fragment;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.main.MainFragment;

/**
 * The main screen (service on and off): the start screen while a car is available.
 */
public class BackScreen extends Screen {

    @Override
    public Fragment getFragment() {
        return new MainFragment();
    }
}
