package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bluetooth.server.TagEntity;
import callback.ClickHandler;
import ru.dranovik.tag.R;
import taglist.TagSelectListener;

/**
 * Tag list row binding. Shows the tag's name and number and marks the row selected when the list
 * is selectable; a tap on the row hands the tag to the listener.
 */
public class ItemTagBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private TagSelectListener mListener;
    private TagEntity mTag;
    private Boolean mSelectable;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemTagBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers slot 0 (the row), 1 (the name) and 2 (the number).
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
            // Variable id 1 is the listener, 2 the tag and 5 the selectable flag. Any other id is
            // reported as false.
            if (1 == variableId)  {
                setListener((TagSelectListener) variable);
            }
            else if (2 == variableId)  {
                setTag((TagEntity) variable);
            }
            else if (5 == variableId)  {
                setSelectable((Boolean) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    public void setListener(TagSelectListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The click listener reads mListener at click time, so nothing is redrawn.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setTag(TagEntity Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setSelectable(Boolean Selectable) {
        this.mSelectable = Selectable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagEntity tag = mTag;
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setText(tag != null ? tag.getName() : null);
            this.mboundView2.setText(tag != null ? getRoot().getContext().getString(
                    R.string.tag_number, tag.getNumber()) : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null flag reads as not selectable.
            this.mboundView0.setSelected(Boolean.TRUE.equals(mSelectable));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg00) {
        // A null listener makes the click do nothing.
        TagSelectListener listener = mListener;
        TagEntity tag = mTag;
        if (listener != null) {
            listener.onTagSelected(tag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): tag
        flag 2 (0x4L): selectable
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
