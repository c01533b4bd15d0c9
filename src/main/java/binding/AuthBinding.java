package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import callback.ClickHandler;
import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.auth.AuthFragment;
import ru.dranovik.tag.ui.view.FixedTextInputEditText;

/**
 * Authentication screen binding. The PUK button (slot 1) calls onPukEntered, so a code of the
 * wrong length gets its error instead of waiting for the fourth digit.
 */
public class AuthBinding extends AuthFragmentBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 9 are found by id. The root (0) and the PUK button (1) are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.statusTitle, 3);
        sViewsWithIds.put(R.id.noticeText, 4);
        sViewsWithIds.put(R.id.pukContainer, 5);
        sViewsWithIds.put(R.id.pukLayout, 6);
        sViewsWithIds.put(R.id.pukInput, 7);
        sViewsWithIds.put(R.id.pukHelpButton, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
    }
    // views
    private final FrameLayout mboundView0;
    private final Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public AuthBinding(DataBindingComponent bindingComponent, View root) {
        // The count 10 is the highest slot (9) plus one.
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private AuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow field order, not slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageButton) bindings[8]
            , (FixedTextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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
            // Replaces every pending flag with only the invalidate-all bit (0x2L), so the next
            // executeBindings attaches the listener.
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
            // Variable id 3 is the fragment. Any other id is ignored and reported as false.
            if (3 == variableId)  {
                setFragment((AuthFragment) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(AuthFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x1L marks a fragment change. executeBindings never tests it, because the listener
            // reads mFragment at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
        AuthFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onPukEntered();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
