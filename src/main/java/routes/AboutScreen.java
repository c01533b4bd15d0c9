package routes;

import androidx.fragment.app.Fragment;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.help.HelpFragment;

/**
 * The help text (about the app), opened from the app settings.
 */
public class AboutScreen extends Screen {

    @Override
    public Fragment getFragment() {
        return new HelpFragment();
    }
}
