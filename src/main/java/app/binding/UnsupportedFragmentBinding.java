package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the unsupported-device screen's images, titles and texts, one set per reason. The
 * fragment picks which of them are visible; this binding has no variables.
 */
public abstract class UnsupportedFragmentBinding extends ViewDataBinding {
    public final ImageView bleAbsentImage;
    public final TextView bleAbsentText;
    public final TextView bleAbsentTitle;
    public final TextView bleAbsentUnsupportedOsText;
    public final ImageView unsupportedOsImage;
    public final TextView unsupportedOsText;
    public final TextView unsupportedOsTitle;
    /**
     * Each argument is stored in its same-named field, in field order.
     */
    protected UnsupportedFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView bleAbsentImage, TextView bleAbsentText, TextView bleAbsentTitle,
        TextView bleAbsentUnsupportedOsText, ImageView unsupportedOsImage,
        TextView unsupportedOsText, TextView unsupportedOsTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bleAbsentImage = bleAbsentImage;
        this.bleAbsentText = bleAbsentText;
        this.bleAbsentTitle = bleAbsentTitle;
        this.bleAbsentUnsupportedOsText = bleAbsentUnsupportedOsText;
        this.unsupportedOsImage = unsupportedOsImage;
        this.unsupportedOsText = unsupportedOsText;
        this.unsupportedOsTitle = unsupportedOsTitle;
    }
}
