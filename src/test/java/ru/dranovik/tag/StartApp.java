package ru.dranovik.tag;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.Phone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: boots the app as Android would (the Application named in the manifest, then the
 * launcher activity the manifest declares) on a phone with Bluetooth LE on and the permissions
 * granted, and prints the screen shown with its visible texts.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = Phone.ready();
        System.out.println("Application: " + app.getClass().getName());
        Activity activity = Phone.launch().get();
        Phone.idle(Duration.ofSeconds(1));
        System.out.println(describe(activity));
    }

    /** The activity, its shown fragment and the visible texts of its views. */
    static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Shown: " + activity.getClass().getSimpleName());
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity)
                    .getSupportFragmentManager().getFragments()) {
                if (f.isAdded() && !f.isHidden()) {
                    out.append(" / ").append(f.getClass().getSimpleName());
                }
            }
        }
        out.append('\n');
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  [").append(v.getClass().getSimpleName()).append("] ")
                    .append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }
}
