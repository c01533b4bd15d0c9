/*
 * Binds the info screen layout to an InfoFragment. Slots 0–2 (FrameLayout root, ImageButton,
 * Button) are found by tag; slots 3–10 are found by view id through sViewsWithIds and handed to
 * InfoFragmentBinding as public fields. The only bind-time work is attaching two click listeners
 * on a full invalidation. onClick sends case 1, the ImageButton's handler, to goBack and case 2,
 * the Button's handler, to showRenameDialog, on whatever fragment is set when the click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.info.InfoFragment;

public class InfoBinding extends InfoFragmentBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots; for example R.id.model lands in slot 4, which the
        // constructor casts to TextView and passes as modelName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carName, 3);
        sViewsWithIds.put(R.id.model, 4);
        sViewsWithIds.put(R.id.serial, 5);
        sViewsWithIds.put(R.id.gmpo, 6);
        sViewsWithIds.put(R.id.cd, 7);
        sViewsWithIds.put(R.id.bt, 8);
        sViewsWithIds.put(R.id.backgroundProgressLayout, 9);
        sViewsWithIds.put(R.id.progressLayout, 10);
    }
    // views
    private final FrameLayout mboundView0;
    private final ImageButton mboundView1;
    private final Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public InfoBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: three tagged views plus the eight id-mapped ones, indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private InfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 9 becomes
        // backgroundProgressLayout, 8 bottomText, 3 carName, 7 cardDetails, 6 gmpoValue, 4
        // modelName, 10 progressLayout, 5 serialNumber.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the layout used to locate this view, leaving the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Sets only the invalidate-all bit, 0x2, discarding other pending bits.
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
            // Variable id 3 is the fragment; other ids return false without changing anything.
            if (3 == variableId)  {
                setFragment((InfoFragment) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(InfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed; executeBindings has no branch for it, since
            // listeners look up mFragment on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag set during the pass schedules a new
            // pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg00) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                InfoFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // With a null fragment the click is ignored; the local copy keeps the check and
                // the call on one reference.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.goBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                InfoFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.showRenameDialog();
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
