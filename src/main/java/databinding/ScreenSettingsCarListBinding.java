/*
 * Abstract data-binding base for the car list screen: the constructor passes the root view and
 * field count to ViewDataBinding and keeps the list view, while subclasses define how setFragment
 * stores the fragment.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.tag.ui.screens.settings.SettingsCarListFragment;

/**
 * Exposes the car list. The fragment reference is what the click callbacks call.
 */
public abstract class ScreenSettingsCarListBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so it is there as soon as the binding exists.
     */
    public final RecyclerView carList;
    protected SettingsCarListFragment mFragment;
    protected ScreenSettingsCarListBinding(Object bindingComponent, View root, int localFieldCount,
        RecyclerView carList) {
        super(bindingComponent, root, localFieldCount);
        this.carList = carList;
    }
    public abstract void setFragment(SettingsCarListFragment fragment);
}
