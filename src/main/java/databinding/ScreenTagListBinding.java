package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.tag.ui.screens.taglist.TagListFragment;

/**
 * Exposes the tag list screen's views: the bars and buttons the setup flow shows or hides, the
 * list, and the progress overlay with its title.
 */
public abstract class ScreenTagListBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final LinearLayout bottomPanel;
    public final Button doneButton;
    public final TextView fetchingTitle;
    public final ImageButton infoButton;
    public final Button nextButton;
    public final FrameLayout progress;
    public final RecyclerView tagList;
    public final TextView title;
    public final LinearLayout topBar;
    protected TagListFragment mFragment;
    /**
     * Each argument is stored in its same-named field, in field order.
     */
    protected ScreenTagListBinding(Object bindingComponent, View root, int localFieldCount,
        ImageButton backButton, LinearLayout bottomPanel, Button doneButton,
        TextView fetchingTitle, ImageButton infoButton, Button nextButton, FrameLayout progress,
        RecyclerView tagList, TextView title, LinearLayout topBar) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.bottomPanel = bottomPanel;
        this.doneButton = doneButton;
        this.fetchingTitle = fetchingTitle;
        this.infoButton = infoButton;
        this.nextButton = nextButton;
        this.progress = progress;
        this.tagList = tagList;
        this.title = title;
        this.topBar = topBar;
    }
    public abstract void setFragment(TagListFragment fragment);
}
