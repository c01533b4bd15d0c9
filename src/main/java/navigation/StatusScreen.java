package navigation;

import androidx.fragment.app.Fragment;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.settings.SettingsFragment;

/**
 * The app settings (unlocked-only switch, about, support), opened by the main screen's settings entry.
 */
public class StatusScreen extends Screen {

    @Override
    public Fragment getFragment() {
        return new SettingsFragment();
    }
}
