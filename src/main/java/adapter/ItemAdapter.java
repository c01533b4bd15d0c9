package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Shows a list through data binding: each row inflates the layout that getLayoutIdForPosition
 * names (the layout id is the view type) and gets its item as binding variable 2.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {

    private static final int ITEM_VARIABLE = 2;

    private final List<?> items;

    public ItemAdapter(List<?> items) {
        this.items = items;
    }

    /**
     * Subclasses hand their own variables to the binding after this.
     */
    protected void onBindItem(ItemHolder holder, int position, List payloads) {
        holder.binding.setVariable(ITEM_VARIABLE, items.get(position));
    }

    public abstract int getLayoutIdForPosition(int position);

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new ItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    /**
     * The row is bound at once, so that it is measured with its content.
     */
    @Override
    public void onBindViewHolder(ItemHolder holder, int position, List<Object> payloads) {
        onBindItem(holder, position, payloads);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutIdForPosition(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
