package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing to ViewDataBinding. localFieldCount is passed through unchanged.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
    protected BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
