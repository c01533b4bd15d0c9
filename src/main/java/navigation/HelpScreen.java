package navigation;

import androidx.fragment.app.Fragment;

import app.core.Component;

import ru.dranovik.tag.ui.screens.settings.SettingsFragment;

/**
 * The app settings (unlocked-only switch, cars, support), opened from the help text.
 */
public class HelpScreen extends Component {

    @Override
    public Fragment getFragment() {
        return new SettingsFragment();
    }
}
