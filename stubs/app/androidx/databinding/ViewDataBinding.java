package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime
 * is not served). Holds the root view of an inflated layout, finds the views its generated
 * subclasses need by tag and id, and runs their executeBindings on the main thread after a change.
 */
public abstract class ViewDataBinding {

    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";

    private final View root;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean rebindPosted;

    private final Runnable rebind = () -> {
        synchronized (this) {
            rebindPosted = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Slot 0 takes the root when its tag is "layout/<name>_0", slot N the view tagged
     * "binding_N", and slot viewsWithIds[id] an untagged view with that id. A slot keeps the
     * first view found for it; a slot no view matches stays null.
     */
    protected static Object[] mapViewsToBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        findViews(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void findViews(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        boolean found = false;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG) && tag.endsWith("_0")) {
            found = bind(view, bindings, 0);
        } else if (tag != null && tag.startsWith(BINDING_TAG)) {
            found = bind(view, bindings, parseIndex(tag, BINDING_TAG.length()));
        }
        if (!found) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0) {
                    bind(view, bindings, index);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findViews(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean bind(View view, Object[] bindings, int index) {
        if (index < 0 || index >= bindings.length) {
            return false;
        }
        if (bindings[index] == null) {
            bindings[index] = view;
        }
        return true;
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Marks the root as bound: the subclasses clear the layout tags of their views first.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Runs executeBindings once on the main thread, however many changes come before it.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        handler.post(rebind);
    }

    /**
     * Applies pending changes now instead of on the next main thread pass.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * The bindings of this app have no observers of their variables, so nobody is told.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();
}
