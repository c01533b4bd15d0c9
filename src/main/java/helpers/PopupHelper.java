package helpers;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a hint layout in a popup next to the view that asked for it. A tap on the hint or
 * outside it closes the popup.
 */
public class PopupHelper {

    private PopupHelper() {
    }

    /**
     * With above set, the hint opens over the anchor (the hints of input fields, so that the
     * keyboard does not cover them); otherwise it drops down below the anchor.
     */
    public static PopupWindow show(Context context, int layoutId, View anchor, boolean above) {
        View content = LayoutInflater.from(context).inflate(layoutId, null);
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets the window close on an outside tap.
        popup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        content.setOnClickListener(v -> popup.dismiss());
        if (above) {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, 0, -(anchor.getHeight() + content.getMeasuredHeight()));
        } else {
            popup.showAsDropDown(anchor);
        }
        return popup;
    }
}
