package routes;

import androidx.fragment.app.Fragment;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.settings.SettingsCarFragment;

/**
 * The settings of the car with this MAC, opened from the list of cars.
 */
public class SelectedCarScreen extends Screen {

    private final String mac;

    public SelectedCarScreen(String mac) {
        this.mac = mac;
    }

    @Override
    public Fragment getFragment() {
        return SettingsCarFragment.newInstance(mac);
    }
}
