/*
 * Base type for the info screen binding that exposes eight views as public final fields, set once
 * by the constructor from the concrete binding's view array, and holds the InfoFragment used for
 * click handling.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tag.ui.screens.info.InfoFragment;

public abstract class InfoFragmentBinding extends ViewDataBinding {
    /**
     * The two FrameLayouts and six TextViews are assigned only in the constructor and cannot be
     * replaced.
     */
    public final FrameLayout backgroundProgressLayout;
    public final TextView bottomText;
    public final TextView carName;
    public final TextView cardDetails;
    public final TextView gmpoValue;
    public final TextView modelName;
    public final FrameLayout progressLayout;
    public final TextView serialNumber;
    /**
     * Protected so the concrete binding's onClick can read it; set through setFragment.
     */
    protected InfoFragment mFragment;
    protected InfoFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        FrameLayout backgroundProgressLayout, TextView bottomText, TextView carName,
        TextView cardDetails, TextView gmpoValue, TextView modelName, FrameLayout progressLayout,
        TextView serialNumber) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundProgressLayout = backgroundProgressLayout;
        this.bottomText = bottomText;
        this.carName = carName;
        this.cardDetails = cardDetails;
        this.gmpoValue = gmpoValue;
        this.modelName = modelName;
        this.progressLayout = progressLayout;
        this.serialNumber = serialNumber;
    }
    public abstract void setFragment(InfoFragment fragment);
}
