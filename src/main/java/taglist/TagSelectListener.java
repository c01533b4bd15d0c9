/*
 * Callback contract that receives the tag a user chose.
 */
package taglist;

import app.bluetooth.server.TagEntity;

public interface TagSelectListener {
    public void onTagSelected(TagEntity tag);
}
