/*
 * Binds a layout with a LinearLayout root and one Button to a NoCarsFragment. The constructor maps
 * two tagged views, creates a single ClickHandler and marks the binding dirty. The first full pass
 * attaches that handler to the Button, and onClick calls openAddCar on the fragment that is
 * current at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import ru.dranovik.tag.ui.screens.nocars.NoCarsFragment;

public class NoCarsBinding extends NoCarsFragmentBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public NoCarsBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the root, 1 the Button; no id lookups, since sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private NoCarsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Leaves only bit 0x2 set, the one executeBindings checks before attaching the
            // listener.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
            // Id 3 is the fragment; anything else returns false.
            if (3 == variableId)  {
                setFragment((NoCarsFragment) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(NoCarsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 alone causes a pass that changes no view; the listener already reads
            // mFragment at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear the flags in one locked step, so bits set after this point trigger a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg00) {
        // localize variables for thread safety
        // fragment
        NoCarsFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // onClick ignores sourceId, so every call leads here; nothing happens if no fragment is
        // set.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.openAddCar();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
