package taglist;

import app.bluetooth.server.Tag;

public interface TagSelectListener {
    /**
     * Receives the chosen Tag; the adapter hands this listener to each item's binding.
     */
    public void onTagSelected(Tag tag);
}
