package navigation;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * A screen the Router moves to. A fragment screen creates its fragment; an activity screen gives
 * the intent that starts its activity and no fragment.
 */
public abstract class Screen {

    /**
     * Names the screen in the back stack, so backTo finds it again. Screens of one class share a
     * key whatever their arguments.
     */
    public String getScreenKey() {
        return getClass().getName();
    }

    /**
     * A new fragment on every call, with the arguments of this screen.
     */
    public Fragment getFragment() {
        return null;
    }

    public Intent getActivityIntent(Context context) {
        return null;
    }
}
