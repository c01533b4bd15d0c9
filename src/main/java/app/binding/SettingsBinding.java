/*
 * Binds the settings screen layout to a SettingsFragment. Slots 0–3 (LinearLayout root,
 * backButton, two TextViews) are found by tag and slots 4–5 (titleBar, unlockedOnly) by view id;
 * the ImageButton, titleBar and the SwitchCompat become public fields of SettingsFragmentBinding.
 * On a full invalidation three click listeners are attached. onClick maps their numbers to goBack,
 * openAbout or openSupport on the fragment current at click time; the switch gets no listener
 * here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.settings.SettingsFragment;

public class SettingsBinding extends SettingsFragmentBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.unlockedOnly fills slot 5, cast to SwitchCompat and exposed as unlockedOnlySwitch;
        // R.id.titleBar fills slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.unlockedOnly, 5);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: four tagged views and two found by id.
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (TextView) bindings[4]
            , (SwitchCompat) bindings[5]
            );
        // backButton is a tagged view held by the base class, so its lookup tag is cleared through
        // that field.
        this.backButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Keeps only the invalidate-all bit 0x2, dropping any other pending bit.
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
            // Id 3 is the fragment variable; other ids return false and change nothing.
            if (3 == variableId)  {
                setFragment((SettingsFragment) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(SettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is not tested by executeBindings; the handlers pick up the new fragment on
            // their next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and reset the flags under the lock, so a change made during the pass triggers
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: mboundView2 carries handler 2, matching case 2 in onClick, which calls
            // openAbout; mboundView3 has handler 3, openSupport; backButton has handler 1, goBack.
            this.backButton.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg00) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // fragment
                SettingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // Each case reads mFragment once and skips the call when it is null, for instance
                // before setFragment has run.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openAbout();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                SettingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openSupport();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment
                SettingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.goBack();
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
