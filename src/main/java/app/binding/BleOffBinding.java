package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The Bluetooth-off screen's binding type. The screen looks up no views and binds no variables,
 * so nothing is added to ViewDataBinding.
 */
public abstract class BleOffBinding extends ViewDataBinding {
    protected BleOffBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
