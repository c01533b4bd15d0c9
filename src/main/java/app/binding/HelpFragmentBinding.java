/*
 * Base type for the help screen binding: holds the HelpFragment that click handlers call into, and
 * leaves setFragment abstract so the concrete binding can flag a rebind when it changes.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tag.ui.screens.help.HelpFragment;

public abstract class HelpFragmentBinding extends ViewDataBinding {
    protected HelpFragment mFragment;
    protected HelpFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setFragment(HelpFragment fragment);
}
