package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.UnsupportedFragmentBinding;
import ru.dranovik.tag.R;

/**
 * Unsupported-device screen binding. The views are found by id; there are no variables and no
 * listeners, so binding only clears the dirty state.
 */
public class UnsupportedBinding extends UnsupportedFragmentBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unsupportedOsImage, 1);
        sViewsWithIds.put(R.id.bleAbsentImage, 2);
        sViewsWithIds.put(R.id.unsupportedOsTitle, 3);
        sViewsWithIds.put(R.id.bleAbsentTitle, 4);
        sViewsWithIds.put(R.id.unsupportedOsText, 5);
        sViewsWithIds.put(R.id.bleAbsentText, 6);
        sViewsWithIds.put(R.id.bleAbsentUnsupportedOsText, 7);
    }
    // views
    private final LinearLayout mboundView0;

    public UnsupportedBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the highest slot (7) plus one.
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private UnsupportedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow field order, not slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // 0x1L is the only flag, meaning invalidate all.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables. Nothing is stored, yet every variableId returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
