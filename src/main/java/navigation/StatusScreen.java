package navigation;

import androidx.fragment.app.Fragment;

import app.core.Component;

import ru.dranovik.tag.ui.screens.help.HelpFragment;

/**
 * The help text, opened by the main screen's title bar button.
 */
public class StatusScreen extends Component {

    @Override
    public Fragment getFragment() {
        return new HelpFragment();
    }
}
