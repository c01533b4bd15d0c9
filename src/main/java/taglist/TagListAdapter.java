/*
 * Shows tags as item_tag rows in sorted order and hands each row's binding the selection listener
 * and the selectable flag.
 */
package taglist;

import adapter.ItemAdapter;
import adapter.ItemHolder;

import app.bluetooth.server.TagEntity;

import java.util.Collections;
import java.util.List;

import ru.dranovik.tag.R;

public class TagListAdapter extends ItemAdapter {

    private TagSelectListener listener;

    /**
     * Sorts the caller's list in place and returns that same list, so the caller's list is
     * reordered too.
     */
    private static final List<TagEntity> sortTags(List<TagEntity> tags){
        Collections.sort(tags, new TagComparator());

        return tags;
    }

    private Boolean selectable;

    public TagListAdapter(TagSelectListener listener,List<TagEntity> tags, Boolean selectable) {
        // The list is sorted before the superclass receives it, so item positions already follow
        // TagComparator's order.
        super(TagListAdapter.sortTags(tags));
        this.listener = listener;
        this.selectable = selectable;
    }


    @Override
    protected void onBindItem(ItemHolder holder, int i, List payloads) {
        super.onBindItem(holder, i, payloads);
        // binding variables 1 and 5 of the item layout: listener and selectable flag
        holder.binding.setVariable(1,listener);
        holder.binding.setVariable(5,selectable);
    }

    @Override
    public int getLayoutIdForPosition(int i) {
        return R.layout.item_tag;
    }
}
