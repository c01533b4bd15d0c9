package routes;

import android.content.Context;
import android.content.Intent;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.support.SupportFormActivity;

/**
 * The support form, an activity of its own over AppActivity.
 */
public class SupportScreen extends Screen {

    @Override
    public Intent getActivityIntent(Context context) {
        return new Intent(context, SupportFormActivity.class);
    }
}
