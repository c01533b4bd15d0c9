package routes;

import androidx.fragment.app.Fragment;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.unsupported.UnsupportedFragment;

/**
 * Tells why the device cannot run the app.
 */
public class UnsupportedScreen extends Screen {

    @Override
    public Fragment getFragment() {
        return new UnsupportedFragment();
    }
}
