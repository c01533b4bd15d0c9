/*
 * Orders tags with the user's own smartphone first, then by a fixed rank of tag type, then by
 * ascending number.
 */
package taglist;

import android.util.SparseIntArray;

import app.bluetooth.server.TagEntity;

import java.util.Comparator;

public class TagComparator implements Comparator<TagEntity> {

    // tag type -> sort priority
    private SparseIntArray priorities;

    public TagComparator() {
        priorities = new SparseIntArray();
        priorities.put(1, 0);
        priorities.put(2, 1);
        priorities.put(4, 2);
        priorities.put(3, 3);
        priorities.put(5, 4);
    }


    @Override
    public int compare(TagEntity lhs, TagEntity rhs) {
        if (lhs.getOwnSmartphone() == 1) return -1;
        if (rhs.getOwnSmartphone() == 1) return 1;

        // SparseIntArray.get returns 0 for an unlisted type, so such a tag ranks with type 1. For
        // example, type 4 (rank 2) sorts before type 3 (rank 3).
        int compareResult = Integer.compare(priorities.get(lhs.getType()), priorities.get(rhs.getType()));

        if (compareResult == 0) {
            return Integer.compare(lhs.getNumber(), rhs.getNumber());
        }

        return compareResult;

    }
}
