package adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row and the binding of its layout.
 */
public class ItemHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public ItemHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
