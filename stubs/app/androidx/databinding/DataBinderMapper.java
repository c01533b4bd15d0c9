package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the data binding runtime's DataBinderMapper (not served): turns an inflated layout
 * into its binding, or null when the layout is not one of this mapper's.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /**
     * The mappers of the libraries this module's layouts build on, asked when this one has no
     * binding for a layout.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
