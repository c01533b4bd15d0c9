package routes;

import androidx.fragment.app.Fragment;

import app.core.Component;

import ru.dranovik.tag.ui.screens.settings.SettingsCarListFragment;

/**
 * The list of cars, opened from the app settings (the settings screens share one package).
 */
public class AboutScreen extends Component {

    @Override
    public Fragment getFragment() {
        return new SettingsCarListFragment();
    }
}
