package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The screen_ble_permissions binding type; it adds nothing to ViewDataBinding.
 */
public abstract class BlePermissionsBinding extends ViewDataBinding {
    protected BlePermissionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
