package helpers;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import ru.dranovik.tag.R;

/**
 * Swaps two views in place: the shown one fades out and is gone, the other fades in.
 */
public class TabAnimator {
    private final Context context;

    public TabAnimator(Context context) {
        this.context = context;
    }

    /**
     * A gone view that still runs its animation is drawn by its parent until the fade ends.
     */
    public void switchTo(View hide, View show) {
        hide.clearAnimation();
        show.clearAnimation();
        hide.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
        show.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
    }
}
