/*
 * A loader of four circles that pop in one after another and repeat while the view stays attached.
 * Each circle has its own copy of the same scale animator, offset by a start delay. startAnimation
 * resets the circles and starts all four, and circle 4's end listener restarts them while looping
 * is true. The autoStart attribute starts this through a post, and detaching turns looping off and
 * cancels all four.
 */
package ru.dranovik.tag.ui.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.dranovik.tag.R;

public class PreloaderView extends FrameLayout {

    /**
     * There is one AnimatorSet per circle, each loaded fresh from the same resource, so every
     * circle can have its own target and delay.
     */
    AnimatorSet circleAnimator1;
    AnimatorSet circleAnimator2;
    AnimatorSet circleAnimator3;
    AnimatorSet circleAnimator4;

    /**
     * Boxed Booleans that are unboxed where read; both start false. looping is set true only by
     * startAnimation and false only on detach.
     */
    Boolean autoStart = false;
    Boolean looping = false;

    ImageView circleView1;
    ImageView circleView2;
    ImageView circleView3;
    ImageView circleView4;

    public PreloaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before the views are built, because initViews checks autoStart.
        readAttributes(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = View.inflate(context, R.layout.view_preloader, this);

        circleView1 = view.findViewById(R.id.imgLoaderCircle1);
        circleView2 = view.findViewById(R.id.imgLoaderCircle2);
        circleView3 = view.findViewById(R.id.imgLoaderCircle3);
        circleView4 = view.findViewById(R.id.imgLoaderCircle4);

        circleAnimator1 = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.preloader_circle_scale);
        circleAnimator2 = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.preloader_circle_scale);
        circleAnimator3 = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.preloader_circle_scale);
        circleAnimator4 = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.preloader_circle_scale);

        // The delays step by 400 ms: circle 1 starts at 400 ms and circle 4 at 1600 ms, so the
        // last circle of each cycle begins 1.2 s after the first.
        circleAnimator1.setStartDelay(400);
        circleAnimator2.setStartDelay(800);
        circleAnimator3.setStartDelay(1200);
        circleAnimator4.setStartDelay(1600);

        circleAnimator1.setTarget(circleView1);
        circleAnimator2.setTarget(circleView2);
        circleAnimator3.setTarget(circleView3);
        circleAnimator4.setTarget(circleView4);

        // Only circle 4's end drives the loop: it starts last, so it finishes last. When it
        // finishes, all four restart together with their original delays.
        circleAnimator4.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The cycle repeats until the view is detached from its window.
                if (looping) {
                    resetCircles();

                    circleAnimator1.start();
                    circleAnimator2.start();
                    circleAnimator3.start();
                    circleAnimator4.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        if (autoStart) {
            // Posting defers the start to the view's message queue instead of running it inside
            // the constructor.
            circleView1.post(PreloaderView.this::startAnimation);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PreloaderView);
        try {
            autoStart = array.getBoolean(R.styleable.PreloaderView_autoStart, false);
        } finally {
            array.recycle();
        }
    }

    /**
     * Returns every circle to zero scale and full opacity, the state each cycle grows from.
     */
    private void resetCircles() {
        circleView1.setScaleX(0);
        circleView2.setScaleX(0);
        circleView3.setScaleX(0);
        circleView4.setScaleX(0);

        circleView1.setScaleY(0);
        circleView2.setScaleY(0);
        circleView3.setScaleY(0);
        circleView4.setScaleY(0);

        circleView1.setAlpha(1);
        circleView2.setAlpha(1);
        circleView3.setAlpha(1);
        circleView4.setAlpha(1);
    }

    /**
     * A closed screen's circles stop with it: cancelling ends circle 4 with looping off, so
     * nothing restarts.
     */
    @Override
    protected void onDetachedFromWindow() {
        looping = false;
        circleAnimator1.cancel();
        circleAnimator2.cancel();
        circleAnimator3.cancel();
        circleAnimator4.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Turns looping on before starting, so circle 4's end listener keeps the cycle going.
     */
    public void startAnimation() {
        looping = true;
        resetCircles();

        circleAnimator1.start();
        circleAnimator2.start();
        circleAnimator3.start();
        circleAnimator4.start();
    }
}
