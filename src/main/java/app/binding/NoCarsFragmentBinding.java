/*
 * Base type for the no-cars binding; it holds the NoCarsFragment and leaves setFragment abstract
 * for the concrete binding to implement with dirty-flag tracking.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tag.ui.screens.nocars.NoCarsFragment;

public abstract class NoCarsFragmentBinding extends ViewDataBinding {
    protected NoCarsFragment mFragment;
    protected NoCarsFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setFragment(NoCarsFragment fragment);
}
