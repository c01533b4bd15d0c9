package ru.dranovik.tag.ui.screens;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.settings.ServiceSettingsDelegate;
import app.storage.DelegatingCarStorage;

import com.google.android.material.textfield.TextInputLayout;

import host.Phone;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

import ru.dranovik.tag.R;

import toothpick.Toothpick;

/** What the screen tests do as the user: start the app, read the screen, type, tap, answer dialogs. */
public final class Screens {

    private Screens() {
    }

    /** A phone ready for the app, then the app started from its icon. */
    public static FragmentActivity start() throws Exception {
        Phone.ready();
        return launch();
    }

    /** A car registered through the app's own store: the app opens on the main screen. */
    public static FragmentActivity startWithCar(String mac, String name) throws Exception {
        Phone.ready();
        cars().putName(mac, name);
        return launch();
    }

    public static FragmentActivity launch() throws Exception {
        FragmentActivity activity = (FragmentActivity) Phone.launch().get();
        idle();
        return activity;
    }

    /** Long enough for a screen change and its animations, in frame-sized steps as a display draws. */
    public static void idle() {
        for (int i = 0; i < 30; i++) {
            Phone.idle(Duration.ofMillis(20));
        }
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F shown(FragmentActivity activity) {
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The app's own car store and settings, as its screens get them. */
    public static DelegatingCarStorage cars() {
        return Toothpick.openScope("app scope").getInstance(DelegatingCarStorage.class);
    }

    public static ServiceSettingsDelegate settings() {
        return Toothpick.openScope("app scope").getInstance(ServiceSettingsDelegate.class);
    }

    /** A touch on a view goes to the first clickable one under the finger, as on a screen. */
    public static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // A switch toggles with no click listener; any other view must act on the tap.
        if (!view.performClick() && !(view instanceof CompoundButton)) {
            throw new AssertionError("nothing happens on tapping " + view);
        }
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the shown view that reads the given text, else the one a screen reader names so. */
    public static void tapText(Activity activity, int text) {
        View root = activity.getWindow().getDecorView();
        String name = activity.getString(text);
        View view = withText(root, name, false);
        tap(view != null ? view : withText(root, name, true));
    }

    public static View withText(View view, String text, boolean described) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        CharSequence shown = described ? view.getContentDescription()
                : view instanceof TextView ? ((TextView) view).getText() : null;
        if (shown != null && text.contentEquals(shown)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text, described);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The error a TextInputLayout shows, or null. */
    public static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** The dialog shown last, if it is still showing. */
    public static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void press(AlertDialog dialog, int which) {
        tap(dialog.getButton(which));
    }
}
