package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tag.ui.screens.settings.SettingsCarFragment;

/**
 * Exposes the car settings screen's car name. The fragment reference is what the click
 * callbacks call.
 */
public abstract class ScreenSettingsCarBinding extends ViewDataBinding {
    public final TextView carName;
    protected SettingsCarFragment mFragment;
    protected ScreenSettingsCarBinding(Object bindingComponent, View root, int localFieldCount,
        TextView carName) {
        super(bindingComponent, root, localFieldCount);
        this.carName = carName;
    }
    public abstract void setFragment(SettingsCarFragment fragment);
}
