package routes;

import androidx.fragment.app.Fragment;

import app.core.Component;

import ru.dranovik.tag.ui.screens.bleoff.BleOffFragment;

/**
 * Shown while Bluetooth is off.
 */
public class BleOffScreen extends Component {

    @Override
    public Fragment getFragment() {
        return new BleOffFragment();
    }
}
