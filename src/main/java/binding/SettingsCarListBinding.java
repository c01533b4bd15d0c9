/*
 * Connects the car list layout to a SettingsCarListFragment. Three ClickHandler objects, numbered
 * 1 to 3, go onto the back button and two buttons on the first binding pass, and onClick maps each
 * number to one fragment method. The RecyclerView is found by id and passed to the superclass, and
 * this class does not fill it. mDirtyFlags under synchronized(this) coordinates setFragment,
 * markDirty and executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import databinding.ScreenSettingsCarListBinding;
import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.settings.SettingsCarListFragment;

/**
 * Car list screen binding. The back button (slot 1) calls goBack, the buttons in slots 2 and 3
 * call openSettings (adds a car) and openAddCar (back to the main screen).
 */
public class SettingsCarListBinding extends ScreenSettingsCarListBinding implements ClickHandler.ClickCallback {

    /**
     * The list view has no slot of its own among the bound views, so its id is mapped to slot 4
     * for mapViewsToBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carList, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final ImageButton mboundView1;
    private final Button mboundView2;
    private final Button mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public SettingsCarListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the highest slot (4, the list) plus one.
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Slots 0 to 3 come from the layout's bound views. Slot 4 is the RecyclerView that was found
     * by id.
     */
    private SettingsCarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        // Called last, after every handler exists, so the scheduled pass never attaches a null
        // listener.
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Sets only invalidate-all, which is the bit that makes executeBindings attach the
            // three listeners.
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
            // Only id 3 is accepted. Any other id returns false and leaves the fragment as it was.
            if (3 == variableId)  {
                setFragment((SettingsCarListFragment) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(SettingsCarListFragment Fragment) {
        // Replacing the fragment takes effect on the next click, because each click reads
        // mFragment.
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
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them in one locked step keeps bits set by a concurrent
            // setter for the next pass.
            mDirtyFlags = 0;
        }
        // Example: on the first pass the flags are 0x2, so the three listeners are attached. A
        // later pass with only 0x1 set skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg00) {
        // An unknown id, or a null fragment, makes the click do nothing.
        switch (sourceId) {
            // Case numbers match the handlers built in the constructor: 1 is the ImageButton, 2
            // and 3 are the two Buttons.
            case 1: {
                // localize variables for thread safety
                // fragment
                SettingsCarListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.goBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                SettingsCarListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openSettings();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                SettingsCarListFragment fragment = mFragment;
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
