/*
 * A header that opens and closes a help text when tapped. The header text, body text and starting
 * state come from XML attributes at construction, and the child layout is inflated into this
 * FrameLayout. onFinishInflate then finds the two TextViews, wires the click and draws the first
 * state. Every setter stores its value and calls updateViews, which redraws both texts and the
 * collapsed or expanded look from the fields.
 */
package ru.dranovik.tag.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.dranovik.tag.R;

public class CollapsedHelpView extends FrameLayout {

    private String headerText;
    private String fullText;
    private boolean collapsed;

    private TextView headerView;
    private TextView fullTextView;

    public CollapsedHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private int resolveColor(int color) {
        return getContext().getColor(color);
    }

    /**
     * Without attrs, the texts stay null and collapsed stays false. With attrs, collapsed defaults
     * to true when the attribute is absent. The TypedArray is recycled in finally, so it is
     * released even if a read throws.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CollapsedHelpView, 0, 0);
            try {
                headerText = typedArray.getString(R.styleable.CollapsedHelpView_headerText);
                fullText = typedArray.getString(R.styleable.CollapsedHelpView_fullText);
                collapsed = typedArray.getBoolean(R.styleable.CollapsedHelpView_collapsed, true);
            } finally {
                typedArray.recycle();
            }
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_collapsed_help, this);
    }

    private void onHeaderClick(View view) {
        setCollapsed(!getCollapsed());
    }

    /**
     * Collapsing hides the body by giving it zero height instead of changing its visibility;
     * expanding restores WRAP_CONTENT. This reads headerView and fullTextView, so it must not run
     * before onFinishInflate has assigned them.
     */
    private void updateViews() {
        headerView.setText(headerText);
        fullTextView.setText(fullText);

        if (collapsed) {
            headerView.setTextColor(resolveColor(R.color.colorAccent));
            headerView.setBackgroundColor(resolveColor(R.color.colorWindowBackground));
            headerView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
            fullTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            headerView.setTextColor(resolveColor(R.color.colorSecondaryAccent));
            headerView.setBackgroundColor(resolveColor(android.R.color.transparent));
            headerView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
            fullTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public boolean getCollapsed() {
        return collapsed;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        headerView = findViewById(R.id.headerText);
        fullTextView = findViewById(R.id.fullText);

        headerView.setOnClickListener(this::onHeaderClick);

        updateViews();
    }

    /**
     * Each setter redraws at once and relies on the child views having been found in
     * onFinishInflate.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        updateViews();
    }

    public void setFullText(String text) {
        fullText = text;
        updateViews();
    }

    public void setHeaderText(String text) {
        headerText = text;
        updateViews();
    }
}
