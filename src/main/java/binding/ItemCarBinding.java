package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.storage.CarRecord;
import callback.ClickHandler;
import fragments.CarItemListener;

/**
 * Car list row binding. Shows the car's name, or its address when it has none; a tap on the row
 * hands the car to the listener.
 */
public class ItemCarBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    // variables
    private CarItemListener mListener;
    private CarRecord mCar;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemCarBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers slot 0 (the row) and slot 1 (the name).
        this(bindingComponent, root, ViewDataBinding.mapViewsToBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
            // Variable id 1 is the listener and 2 the car. Any other id is reported as false.
            if (1 == variableId)  {
                setListener((CarItemListener) variable);
            }
            else if (2 == variableId)  {
                setCar((CarRecord) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    public void setListener(CarItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The click listener reads mListener at click time, so nothing is redrawn.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setCar(CarRecord Car) {
        this.mCar = Car;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarRecord car = mCar;
        if ((dirtyFlags & 0x6L) != 0) {
            String name = null;
            if (car != null) {
                name = car.getName() != null ? car.getName() : car.getMac();
            }
            this.mboundView1.setText(name);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg00) {
        // A null listener makes the click do nothing.
        CarItemListener listener = mListener;
        CarRecord car = mCar;
        if (listener != null) {
            listener.onCarSelected(car);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): car
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
