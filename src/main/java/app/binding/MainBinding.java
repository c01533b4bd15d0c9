/*
 * Binds the main screen layout to a MainFragment, wiring three views to fragment actions. Slots
 * 0–3 come from layout tags and slots 4–5 (titleBar, serviceButtonText) from view ids; the Button
 * in slot 3 and the ImageView in slot 2 become the public serviceButton and icon fields. On a full
 * invalidation executeBindings attaches the listeners. onClick maps handler numbers 1, 2 and 3 to
 * requestStatus, onReset and toggleService on the current fragment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.main.MainFragment;

public class MainBinding extends MainFragmentBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Id lookups: R.id.titleBar fills slot 4 and R.id.serviceButtonText slot 5, six slots in
        // all with the four tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.serviceButtonText, 5);
    }
    // views
    private final LinearLayout mboundView0;
    private final ImageButton mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: 3 is serviceButton, 5 serviceButtonText, 2 icon, 4
        // titleBar.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        // serviceButton and icon came from tagged slots, so their lookup tags are cleared too,
        // through the base fields assigned by super().
        this.serviceButton.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Numbers 1, 2 and 3 match the cases in onClick; executeBindings decides which view
        // carries which handler.
        mCallback3 = new ClickHandler(this, 3);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Replaces pending bits with the invalidate-all bit 0x2 alone.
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
            // 3 is the fragment variable id; other ids return false.
            if (3 == variableId)  {
                setFragment((MainFragment) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(MainFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is recorded, but listeners are not reattached for it, since handlers read
            // mFragment when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; a setFragment racing with this pass leaves its own
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: icon carries handler 2, which matches case 2 in onClick and calls onReset; the
        // ImageButton in slot 1 has handler 1, requestStatus; serviceButton has handler 3,
        // toggleService.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.serviceButton.setOnClickListener(mCallback3);
            this.icon.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg00) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                MainFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // A click with no fragment set does nothing; the local copy keeps the check and
                // the call on one reference.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.requestStatus();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                MainFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onReset();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                MainFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.toggleService();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
