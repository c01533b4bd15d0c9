package routes;

import androidx.fragment.app.Fragment;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.info.InfoFragment;

/**
 * The device info of the car with this MAC, where the car can be renamed.
 */
public class CarDetailsScreen extends Screen {

    private final String mac;

    public CarDetailsScreen(String mac) {
        this.mac = mac;
    }

    @Override
    public Fragment getFragment() {
        return InfoFragment.newInstance(mac);
    }
}
