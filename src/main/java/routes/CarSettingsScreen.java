package routes;

import androidx.fragment.app.Fragment;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.taglist.TagListFragment;

/**
 * The tag list of one car. showNext selects the setup flow, nextDoSubmit makes its submit write
 * the tags to the car.
 */
public class CarSettingsScreen extends Screen {

    private final boolean showNext;

    private final boolean nextDoSubmit;

    private final String mac;

    public CarSettingsScreen(boolean showNext, boolean nextDoSubmit, String mac) {
        this.showNext = showNext;
        this.nextDoSubmit = nextDoSubmit;
        this.mac = mac;
    }

    @Override
    public Fragment getFragment() {
        return TagListFragment.newInstance(showNext, nextDoSubmit, mac);
    }
}
