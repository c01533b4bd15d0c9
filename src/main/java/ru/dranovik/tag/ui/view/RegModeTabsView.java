/*
 * Two tabs, user and master, each with a logo, a title and an indicator, switched with animations.
 * onFinishInflate sets up the child views, pivots and animators, and posts an instant switch to
 * the user tab. A tap, or setTab from outside, updates currentTab, notifies the listener, then
 * animates the new tab in and the other out. applyTabStateInstantly holds the resting values: full
 * size and accent colour when active, 0.7 scale and secondary colour when inactive.
 */
package ru.dranovik.tag.ui.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.dranovik.tag.R;

import logging.Logger2;

public class RegModeTabsView extends FrameLayout {

    /**
     * Tab indices passed to setTab and reported through TabListener. Any other value updates
     * currentTab without changing a view.
     */
    public static final int TAB_USER = 0;
    public static final int TAB_MASTER = 1;

    private int currentTab = TAB_USER;
    private ImageView masterLogo;
    private ImageView userLogo;
    private TextView masterTitle;
    private TextView userTitle;
    private View masterIndicator;
    private View userIndicator;

    private TabListener listener;

    /**
     * These animators are shared by both tabs and retargeted on every switch, so only one
     * transition runs at a time.
     */
    private AnimatorSet fadeInAnimator;
    private AnimatorSet fadeOutAnimator;
    private AnimatorSet textSizeDecreaseAnimator;
    private AnimatorSet textSizeIncreaseAnimator;
    private AnimatorSet indicatorDecreaseAnimator;
    private AnimatorSet indicatorIncreaseAnimator;

    /**
     * userTextColorAnimator fades a title from secondary to accent colour and is always aimed at
     * the title becoming active. masterTextColorAnimator runs the opposite way on the title
     * becoming inactive.
     */
    private ObjectAnimator userTextColorAnimator;
    private ObjectAnimator masterTextColorAnimator;

    private FrameLayout userTab;
    private FrameLayout masterTab;

    public RegModeTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context, attrs);
    }

    private int resolveColor(int color) {
        return getContext().getColor(color);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.view_reg_mode_tabs, this);
    }

    /**
     * A tap on the tab that is already current does nothing; setTab makes the same check.
     */
    private void onUserTabClick(View view) {
        Logger2.log("ClickListener TAB_USER");
        if (getCurrentTab() != TAB_USER) {
            setTab(TAB_USER);
        }
    }

    private void onMasterTabClick(View view) {
        Logger2.log("ClickListener TAB_MASTER");
        if (getCurrentTab() != TAB_MASTER) {
            setTab(TAB_MASTER);
        }
    }

    /**
     * Run from the post in onFinishInflate. It sets the user tab's look without notifying the
     * listener.
     */
    private void selectUserTabInstantly() {
        setActiveTabWithoutAnimation(TAB_USER);
    }

    /**
     * Every animator is cancelled before it is retargeted, so none from an earlier switch keeps
     * driving a view. For example, tapping master and then user quickly stops the master-in
     * animations midway and starts the in-animations on the user views.
     */
    private void animateTabTransition(ImageView activeLogo, TextView activeTitle, View activeIndicator, ImageView inactiveLogo, TextView inactiveTitle, View inactiveIndicator) {
        fadeInAnimator.cancel();
        indicatorIncreaseAnimator.cancel();
        textSizeIncreaseAnimator.cancel();

        fadeOutAnimator.cancel();
        indicatorDecreaseAnimator.cancel();
        textSizeDecreaseAnimator.cancel();

        userTextColorAnimator.cancel();
        masterTextColorAnimator.cancel();

        fadeInAnimator.setTarget(activeLogo);
        indicatorIncreaseAnimator.setTarget(activeIndicator);
        textSizeIncreaseAnimator.setTarget(activeTitle);
        userTextColorAnimator.setTarget(activeTitle);

        fadeOutAnimator.setTarget(inactiveLogo);
        indicatorDecreaseAnimator.setTarget(inactiveIndicator);
        textSizeDecreaseAnimator.setTarget(inactiveTitle);
        masterTextColorAnimator.setTarget(inactiveTitle);

        fadeInAnimator.start();
        indicatorIncreaseAnimator.start();
        textSizeIncreaseAnimator.start();
        userTextColorAnimator.start();

        fadeOutAnimator.start();
        indicatorDecreaseAnimator.start();
        textSizeDecreaseAnimator.start();
        masterTextColorAnimator.start();
    }

    /**
     * No animation: the views jump straight to the resting values the animated switch moves
     * between.
     */
    private void applyTabStateInstantly(ImageView activeLogo, TextView activeTitle, View activeIndicator, ImageView inactiveLogo, TextView inactiveTitle, View inactiveIndicator) {
        activeLogo.setAlpha(1f);
        inactiveLogo.setAlpha(0f);

        activeTitle.setScaleX(1f);
        activeTitle.setScaleY(1f);
        activeTitle.setTextColor(resolveColor(R.color.colorAccent));

        inactiveTitle.setScaleX(0.7f);
        inactiveTitle.setScaleY(0.7f);
        inactiveTitle.setTextColor(resolveColor(R.color.colorSecondaryTextColor));

        activeIndicator.setScaleX(1f);
        activeIndicator.setAlpha(1f);

        inactiveIndicator.setScaleX(0.7f);
        inactiveIndicator.setAlpha(0f);
    }

    /**
     * Unlike setTab, this neither checks for a change nor calls the listener.
     */
    private void setActiveTabWithoutAnimation(int tab) {
        currentTab = tab;
        if (tab == TAB_USER) {
            applyTabStateInstantly(userLogo, userTitle, userIndicator, masterLogo, masterTitle, masterIndicator);
        } else if (tab == TAB_MASTER) {
            applyTabStateInstantly(masterLogo, masterTitle, masterIndicator, userLogo, userTitle, userIndicator);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        userLogo = findViewById(R.id.userLogo);
        masterLogo = findViewById(R.id.masterLogo);
        userTitle = findViewById(R.id.userTitle);
        masterTitle = findViewById(R.id.masterTitle);
        userIndicator = findViewById(R.id.userIndicator);
        masterIndicator = findViewById(R.id.masterIndicator);
        userTab = findViewById(R.id.userTab);
        masterTab = findViewById(R.id.masterTab);

        // Pivots are in pixels: titles scale around x = 50 and y = 100 × 0.70 = 70, and indicators
        // around x = 50, so the 0.7 scale shrinks toward those points.
        userTitle.setPivotY(100 * 0.70f);
        masterTitle.setPivotY(100 * 0.70f);

        userTitle.setPivotX(50);
        masterTitle.setPivotX(50);

        userIndicator.setPivotX(50);
        masterIndicator.setPivotX(50);

        fadeInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.reg_mode_fade_in);
        fadeOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.reg_mode_fade_out);
        textSizeDecreaseAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.reg_mode_text_size_decreaze);
        textSizeIncreaseAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.reg_mode_text_size_increaze);
        indicatorDecreaseAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.reg_mode_indicator_decreaze);
        indicatorIncreaseAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.reg_mode_indicator_increaze);

        // ArgbEvaluator interpolates each colour channel separately. Plain int interpolation of
        // packed colours would pass through unrelated colours.
        userTextColorAnimator = ObjectAnimator.ofInt(null, "textColor", new int[]{resolveColor(R.color.colorSecondaryTextColor), resolveColor(R.color.colorAccent)});
        userTextColorAnimator.setEvaluator(new ArgbEvaluator());
        userTextColorAnimator.setDuration(getResources().getInteger(R.integer.reg_mode_animation_duration));

        masterTextColorAnimator = ObjectAnimator.ofInt(null, "textColor", new int[]{resolveColor(R.color.colorAccent), resolveColor(R.color.colorSecondaryTextColor)});
        masterTextColorAnimator.setEvaluator(new ArgbEvaluator());
        masterTextColorAnimator.setDuration(getResources().getInteger(R.integer.reg_mode_animation_duration));

        userTab.setOnClickListener(this::onUserTabClick);
        masterTab.setOnClickListener(this::onMasterTabClick);

        // Posted rather than called directly, so the user state is applied after the current
        // message finishes. It sets currentTab back to TAB_USER even if setTab ran before the
        // post.
        userLogo.post(RegModeTabsView.this::selectUserTabInstantly);
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    /**
     * The listener hears about the change before the animation starts, with the new tab already
     * stored in currentTab. Nothing happens when tab equals currentTab.
     */
    public void setTab(int tab) {
        if (currentTab != tab) {
            currentTab = tab;
            if (listener != null) {
                listener.onTabSelected(tab);
            }

            if (tab == TAB_USER) {
                animateTabTransition(userLogo, userTitle, userIndicator, masterLogo, masterTitle, masterIndicator);
            } else if (tab == TAB_MASTER) {
                animateTabTransition(masterLogo, masterTitle, masterIndicator, userLogo, userTitle, userIndicator);
            }
        }
    }

    /**
     * Receives TAB_USER, TAB_MASTER, or any other value passed to setTab.
     */
    public interface TabListener {
        void onTabSelected(int index);
    }
}
