/*
 * Binds the registration form layout to a RegistrationFragment. Slots 0–2 (ScrollView root,
 * backButton, submitButton) are found by tag and slots 3–15 by view id; all but the root become
 * public fields of RegistrationFragmentBinding for the fragment to read and configure. Bind-time
 * work is limited to two click listeners, attached on a full invalidation. onClick maps
 * backButton's handler to goBack and submitButton's to onSubmit on the fragment current at click
 * time. The hint buttons, mode tabs and input fields get no listeners here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import callback.ClickHandler;
import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.auth.RegistrationFragment;
import ru.dranovik.tag.ui.view.FixedTextInputEditText;
import ru.dranovik.tag.ui.view.RegModeTabsView;

public class RegistrationBinding extends RegistrationFragmentBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot; for example R.id.cardNumber fills slot 14, passed on as
        // cardNumberInput, and R.id.cardNumberLabel fills slot 13, passed on as cardNumberLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regMode, 3);
        sViewsWithIds.put(R.id.modeHint, 4);
        sViewsWithIds.put(R.id.userLayout, 5);
        sViewsWithIds.put(R.id.carNameLabel, 6);
        sViewsWithIds.put(R.id.carName, 7);
        sViewsWithIds.put(R.id.carNameHint, 8);
        sViewsWithIds.put(R.id.cardBlCodeLabel, 9);
        sViewsWithIds.put(R.id.cardBlCode, 10);
        sViewsWithIds.put(R.id.cardBlCodeHint, 11);
        sViewsWithIds.put(R.id.masterLayout, 12);
        sViewsWithIds.put(R.id.cardNumberLabel, 13);
        sViewsWithIds.put(R.id.cardNumber, 14);
        sViewsWithIds.put(R.id.cardNumberHint, 15);
    }
    // views
    private final ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public RegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: three tagged views and thirteen id-mapped ones, indices 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private RegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot numbers jump around: 1
        // backButton, 7 carNameInput, 8 carNameHintButton, 6 carNameLayout, then 10, 11, 9 for the
        // card code trio, 14, 15, 13 for the card number trio, 12 masterLayout, 4 modeHintButton,
        // 3 regModeTabs, 2 submitButton, 5 userLayout.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (FixedTextInputEditText) bindings[7]
            , (ImageButton) bindings[8]
            , (TextInputLayout) bindings[6]
            , (FixedTextInputEditText) bindings[10]
            , (ImageButton) bindings[11]
            , (TextInputLayout) bindings[9]
            , (FixedTextInputEditText) bindings[14]
            , (ImageButton) bindings[15]
            , (TextInputLayout) bindings[13]
            , (FrameLayout) bindings[12]
            , (ImageButton) bindings[4]
            , (RegModeTabsView) bindings[3]
            , (Button) bindings[2]
            , (FrameLayout) bindings[5]
            );
        // backButton and submitButton were found by tag, so their lookup tags are cleared through
        // the base fields; this relies on super() having assigned them first.
        this.backButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Replaces pending bits with 0x2, the bit that executeBindings tests.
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
            // Id 3 is the fragment; other ids return false.
            if (3 == variableId)  {
                setFragment((RegistrationFragment) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(RegistrationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 leads to a pass that touches no view, as the click handlers fetch mFragment
            // when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a concurrent setFragment is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg00) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                RegistrationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // With no fragment set the click is ignored; the local copy keeps the check and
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
                RegistrationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onSubmit();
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
