package routes;

import androidx.fragment.app.Fragment;

import app.core.Component;

import ru.dranovik.tag.ui.screens.main.MainFragment;

/**
 * The main screen (service on and off): the start screen while a car is available.
 */
public class BackScreen extends Component {

    @Override
    public Fragment getFragment() {
        return new MainFragment();
    }
}
