package ru.dranovik.tag.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import navigation.Screen;
import app.storage.DelegatingCarStorage;

import com.google.android.material.textfield.TextInputLayout;

import host.Phone;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

import navigation.HelpScreen;
import navigation.Router;
import navigation.StatusScreen;

import routes.AboutScreen;

import ru.dranovik.tag.R;

import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Drives the app's screens as a user would: the app started, the screen shown in AppActivity's
 * container, a view found by the text or description it shows and tapped.
 */
public final class Screens {

    public static final String MAC = "AA:BB:CC:DD:EE:01";

    public static FragmentActivity activity;

    private Screens() {
    }

    /** Starts the app on a ready phone and lets its first screen draw. */
    public static FragmentActivity launch() throws Exception {
        activity = Phone.<FragmentActivity>launch().get();
        Phone.idle(Duration.ofSeconds(1));
        return activity;
    }

    /** The app's own DI scope, as the screens are injected from it. */
    public static <T> T app(Class<T> type) {
        return Toothpick.openScope("app scope").getInstance(type);
    }

    /** A car the app stored, as registration leaves it after the car exchange. */
    public static void storeCar(String mac, String name) {
        app(DelegatingCarStorage.class).putName(mac, name);
    }

    /** Opens a screen through the router the app injects. */
    public static void open(Screen screen) {
        app(Router.class).navigateTo(screen);
        Phone.idle(Duration.ofSeconds(1));
    }

    /** The no-argument screen that shows this fragment, whichever route names it. */
    public static Screen screenOf(Class<?> fragment) {
        for (Screen screen : new Screen[]{new StatusScreen(), new AboutScreen(), new HelpScreen()}) {
            if (fragment.isInstance(screen.getFragment())) {
                return screen;
            }
        }
        throw new AssertionError("no screen shows " + fragment);
    }

    public static Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The screen shown is the one the component makes. */
    public static void assertShown(Screen screen) {
        assertEquals(screen.getFragment().getClass(), shown().getClass());
    }

    /** Opens a screen, taps the view that shows this string and checks the screen it leads to. */
    public static void assertTapLeads(Screen from, int text, Screen to) {
        open(from);
        tap(text);
        assertShown(to);
    }

    /** Taps the shown view of the current screen that reads or is described by this string. */
    public static void tap(int text) {
        tap(activity.getString(text));
    }

    public static void tap(String text) {
        View view = find(shown().requireView(), text);
        assertNotNull("no view shows " + text, view);
        // A touch that no view under the finger takes goes to the row or panel around it.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Phone.idle(Duration.ofSeconds(1));
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (text.contentEquals(view instanceof TextView ? ((TextView) view).getText() : "")
                || text.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the field with this id, as the keyboard does. */
    public static void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The error the input layout with this id shows, or null. */
    public static String error(int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** The dialog on the screen, or null when none shows. */
    public static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    public static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button of the dialog on the screen (DialogInterface.BUTTON_POSITIVE, ...). */
    public static void press(int button) {
        dialog().getButton(button).performClick();
        Phone.idle(Duration.ofSeconds(1));
    }
}
