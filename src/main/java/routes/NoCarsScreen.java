package routes;

import androidx.fragment.app.Fragment;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.auth.RegistrationFragment;

/**
 * Registration of a car. showBack shows the back button: false when it is the first screen.
 */
public class NoCarsScreen extends Screen {

    private final boolean showBack;

    public NoCarsScreen(boolean showBack) {
        this.showBack = showBack;
    }

    @Override
    public Fragment getFragment() {
        return RegistrationFragment.newInstance(showBack);
    }
}
