package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.tag.ui.screens.auth.AuthFragment;
import ru.dranovik.tag.ui.view.FixedTextInputEditText;

/**
 * Exposes the authentication screen's views: the status title and notice, the PUK entry with its
 * help button, and the two layouts the screen switches between once the car is registered.
 */
public abstract class AuthFragmentBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TextView noticeText;
    public final LinearLayout pukContainer;
    public final ImageButton pukHelpButton;
    public final FixedTextInputEditText pukInput;
    public final TextInputLayout pukLayout;
    public final TextView statusTitle;
    public final LinearLayout titleLayout;
    protected AuthFragment mFragment;
    /**
     * Each argument is stored in its same-named field, in field order.
     */
    protected AuthFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout contentLayout, TextView noticeText, LinearLayout pukContainer,
        ImageButton pukHelpButton, FixedTextInputEditText pukInput, TextInputLayout pukLayout,
        TextView statusTitle, LinearLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.noticeText = noticeText;
        this.pukContainer = pukContainer;
        this.pukHelpButton = pukHelpButton;
        this.pukInput = pukInput;
        this.pukLayout = pukLayout;
        this.statusTitle = statusTitle;
        this.titleLayout = titleLayout;
    }
    public abstract void setFragment(AuthFragment fragment);
}
