package routes;

import androidx.fragment.app.Fragment;

import app.core.Component;

import ru.dranovik.tag.ui.screens.unsupported.UnsupportedFragment;

/**
 * Tells why the device cannot run the app.
 */
public class UnsupportedScreen extends Component {

    @Override
    public Fragment getFragment() {
        return new UnsupportedFragment();
    }
}
