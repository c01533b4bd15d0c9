package navigation;

import androidx.fragment.app.Fragment;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.settings.SettingsCarListFragment;

/**
 * The list of cars, opened by the link in the help text.
 */
public class HelpScreen extends Screen {

    @Override
    public Fragment getFragment() {
        return new SettingsCarListFragment();
    }
}
