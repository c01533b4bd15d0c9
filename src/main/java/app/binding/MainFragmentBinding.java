/*
 * Base type for the main screen binding, exposing four views as public final fields set once in
 * the constructor and holding the MainFragment that click handlers call.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tag.ui.screens.main.MainFragment;

public abstract class MainFragmentBinding extends ViewDataBinding {
    public final Button serviceButton;
    public final TextView serviceButtonText;
    public final ImageView icon;
    public final TextView titleBar;
    /**
     * Read by the concrete binding's onClick on each click; while null, every click is a no-op.
     */
    protected MainFragment mFragment;
    protected MainFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        Button serviceButton, TextView serviceButtonText, ImageView icon, TextView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.serviceButton = serviceButton;
        this.serviceButtonText = serviceButtonText;
        this.icon = icon;
        this.titleBar = titleBar;
    }
    public abstract void setFragment(MainFragment fragment);
}
