/*
 * Connects the car settings layout to a SettingsCarFragment. The constructor collects the views,
 * builds five ClickHandler objects numbered 1 to 5 and marks everything dirty, and the first
 * executeBindings pass attaches those handlers to the five buttons. Each click returns through
 * onClick with its number, which picks the fragment method to call. The fragment is read at click
 * time, so setFragment only stores it and asks for a rebind. mDirtyFlags, always accessed under
 * synchronized(this), is the state that the setters, markDirty, hasPendingBindings and
 * executeBindings share.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import databinding.ScreenSettingsCarBinding;
import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.settings.SettingsCarFragment;

/**
 * Car settings screen binding. The back button (slot 1) calls openSettings, the buttons in slots
 * 2 to 5 call openCarDetails, openCarSettings, showRemoveDialog and openAddCar.
 */
public class SettingsCarBinding extends ScreenSettingsCarBinding implements ClickHandler.ClickCallback {

    /**
     * Maps the car name view's id to slot 6 so mapViewsToBindings can place it in the array. That
     * view is handed to the superclass constructor, not kept in a field here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carName, 6);
    }
    // views
    private final LinearLayout mboundView0;
    private final ImageButton mboundView1;
    private final Button mboundView2;
    private final Button mboundView3;
    private final Button mboundView4;
    private final Button mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;

    public SettingsCarBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 is the highest slot (6, the car name) plus one.
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * bindings is indexed by slot, and each cast must match the view type in the layout, or a
     * ClassCastException is thrown.
     */
    private SettingsCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on each bound view once the view sits in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        // Runs after the mDirtyFlags field initializer, so the all-ones start value is replaced by
        // the single invalidate-all bit 0x2 before the first pass.
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Plain assignment drops a pending fragment bit. Nothing is lost, because
            // executeBindings does no work for that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, even the fragment bit 0x1 alone, which executeBindings
            // then clears without touching views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 3 is the fragment. Any other id changes nothing and returns false, and a value of
            // the wrong type makes the cast throw.
            if (3 == variableId)  {
                setFragment((SettingsCarFragment) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(SettingsCarFragment Fragment) {
        // mFragment is inherited, and storing it is all a click needs, since onClick reads it anew
        // each time.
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during the pass sets
            // fresh bits for the next pass, so they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidate-all attaches listeners. Example: after the first pass, setFragment sets
        // 0x1, and 0x1 & 0x2 is 0, so that pass changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg00) {
        // An unknown id, or a null fragment, makes the click do nothing.
        switch (sourceId) {
            // Trace: a tap on the button in slot 4 runs ClickHandler(this, 4).onClick, which calls
            // this method with sourceId 4 and reaches showRemoveDialog in case 4.
            case 1: {
                // localize variables for thread safety
                // fragment
                SettingsCarFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openSettings();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                SettingsCarFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openCarDetails();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                SettingsCarFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openCarSettings();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                SettingsCarFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.showRemoveDialog();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment
                SettingsCarFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openAddCar();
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
