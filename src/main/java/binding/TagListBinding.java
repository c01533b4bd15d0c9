/*
 * Connects the tag list screen to a TagListFragment. The only bound view is the next button, which
 * gets a single ClickHandler numbered 1 on the first pass and calls submitTags. Nine other views
 * are found by id and passed to the superclass constructor, where they are stored. Dirty bits
 * under synchronized(this) decide when executeBindings attaches the listener.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import databinding.ScreenTagListBinding;
import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.screens.taglist.TagListFragment;

/**
 * Tag list screen binding. Only the next button (slot 1) is bound: it calls submitTags. The
 * fragment sets the listeners of the other buttons itself.
 */
public class TagListBinding extends ScreenTagListBinding implements ClickHandler.ClickCallback {

    /**
     * Ids map to slots 2 to 10; slot 0 is the root and slot 1 the next button, both found through
     * the layout's bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.infoButton, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tagList, 6);
        sViewsWithIds.put(R.id.bottomPanel, 7);
        sViewsWithIds.put(R.id.doneButton, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.fetchingTitle, 10);
    }
    // views
    private final FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public TagListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 is the highest slot (10) plus one.
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private TagListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // is slot 3, the back button, and the sixth is slot 1, which becomes nextButton.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (LinearLayout) bindings[7]
            , (Button) bindings[8]
            , (TextView) bindings[10]
            , (ImageButton) bindings[4]
            , (Button) bindings[1]
            , (FrameLayout) bindings[9]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // nextButton is the inherited field set from slot 1, and it is the only bound view besides
        // the root whose tag is cleared.
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Invalidate-all is the bit executeBindings checks before attaching the next button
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
            // Id 3 stores the fragment. Other ids return false and change nothing.
            if (3 == variableId)  {
                setFragment((TagListFragment) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(TagListFragment Fragment) {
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
            mDirtyFlags = 0;
        }
        // Only the first pass, or one after markDirty, attaches the listener. A setFragment-only
        // pass with flags 0x1 leaves the button alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nextButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg00) {
        // An unknown id, or a null fragment, makes the click do nothing.
        switch (sourceId) {
            // Number 1 is the handler on nextButton. A tap with no fragment set does nothing.
            case 1: {
                // localize variables for thread safety
                // fragment
                TagListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.submitTags();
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
