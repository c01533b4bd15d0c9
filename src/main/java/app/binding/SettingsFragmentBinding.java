/*
 * Base type for the settings binding, exposing the back button, title and SwitchCompat as public
 * final fields set once in the constructor, and holding the SettingsFragment used for click
 * handling.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.tag.ui.screens.settings.SettingsFragment;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final TextView titleBar;
    /**
     * The concrete binding attaches no listener to this switch.
     */
    public final SwitchCompat unlockedOnlySwitch;
    protected SettingsFragment mFragment;
    protected SettingsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        ImageButton backButton, TextView titleBar, SwitchCompat unlockedOnlySwitch) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleBar = titleBar;
        this.unlockedOnlySwitch = unlockedOnlySwitch;
    }
    public abstract void setFragment(SettingsFragment fragment);
}
