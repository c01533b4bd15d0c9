/*
 * Each time the Router asks this Bluetooth-off route for its fragment, it gets a new
 * BleOffFragment.
 */
package routes;

import androidx.fragment.app.Fragment;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.bleoff.BleOffFragment;

/**
 * Shown while Bluetooth is off.
 */
public class BleOffScreen extends Screen {

    @Override
    public Fragment getFragment() {
        return new BleOffFragment();
    }
}
