/*
 * Binds the help screen layout to a HelpFragment: an ImageButton whose click calls goBack and a
 * TextView whose click calls openHelpScreen. The constructor maps three tagged views, creates two
 * ClickHandler instances numbered 1 and 2 and marks everything dirty; the first executeBindings
 * pass sees the invalidate-all bit and attaches both listeners. setFragment only stores the
 * fragment and sets bit 0x1, because onClick reads mFragment when a click arrives rather than at
 * bind time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import ru.dranovik.tag.ui.screens.help.HelpFragment;

public class HelpBinding extends HelpFragmentBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ScrollView mboundView0;
    private final ImageButton mboundView1;
    private final TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public HelpBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the ScrollView root, 1 the ImageButton, 2 the TextView; sViewsWithIds
        // is null, so all three are found by tag.
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private HelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 2);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Overwrites any pending bits with just 0x2, the invalidate-all bit that
            // executeBindings needs before it attaches the listeners.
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
            // Id 3 is the fragment variable; any other id leaves state untouched and returns
            // false.
            if (3 == variableId)  {
                setFragment((HelpFragment) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(HelpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setFragment call arriving during
        // the pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches the listeners; a pass triggered by bit 0x1 alone
        // changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg00) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                HelpFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // mFragment was read once into a local, so the null check and the call see the
                // same reference; a click before setFragment does nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.goBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                HelpFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openHelpScreen();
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
