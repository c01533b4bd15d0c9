/*
 * Base type for the registration binding: exposes fifteen views as public final fields, assigned
 * once from the concrete binding's view array, and holds the RegistrationFragment that the click
 * handlers call.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.tag.ui.screens.auth.RegistrationFragment;
import ru.dranovik.tag.ui.view.FixedTextInputEditText;
import ru.dranovik.tag.ui.view.RegModeTabsView;

public abstract class RegistrationFragmentBinding extends ViewDataBinding {
    /**
     * Found by layout tag and given a click listener by the concrete binding; every other field
     * here except submitButton is found by view id.
     */
    public final ImageButton backButton;
    /**
     * Three input groups share a pattern of edit field, hint ImageButton and TextInputLayout; for
     * carName they come from slots 7, 8 and 6.
     */
    public final FixedTextInputEditText carNameInput;
    public final ImageButton carNameHintButton;
    public final TextInputLayout carNameLayout;
    public final FixedTextInputEditText cardBlCodeInput;
    public final ImageButton cardBlCodeHintButton;
    public final TextInputLayout cardBlCodeLayout;
    public final FixedTextInputEditText cardNumberInput;
    public final ImageButton cardNumberHintButton;
    public final TextInputLayout cardNumberLayout;
    /**
     * masterLayout and userLayout are the FrameLayouts from slots 12 and 5.
     */
    public final FrameLayout masterLayout;
    public final ImageButton modeHintButton;
    /**
     * Slot 3; this binding attaches no listener to it.
     */
    public final RegModeTabsView regModeTabs;
    /**
     * Slot 2, found by tag; onClick routes its handler to onSubmit on the fragment.
     */
    public final Button submitButton;
    public final FrameLayout userLayout;
    /**
     * Read on each click by the concrete binding's onClick; while null, both clicks do nothing.
     */
    protected RegistrationFragment mFragment;
    protected RegistrationFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        ImageButton backButton, FixedTextInputEditText carNameInput,
        ImageButton carNameHintButton, TextInputLayout carNameLayout,
        FixedTextInputEditText cardBlCodeInput, ImageButton cardBlCodeHintButton,
        TextInputLayout cardBlCodeLayout, FixedTextInputEditText cardNumberInput,
        ImageButton cardNumberHintButton, TextInputLayout cardNumberLayout,
        FrameLayout masterLayout, ImageButton modeHintButton, RegModeTabsView regModeTabs,
        Button submitButton, FrameLayout userLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.carNameInput = carNameInput;
        this.carNameHintButton = carNameHintButton;
        this.carNameLayout = carNameLayout;
        this.cardBlCodeInput = cardBlCodeInput;
        this.cardBlCodeHintButton = cardBlCodeHintButton;
        this.cardBlCodeLayout = cardBlCodeLayout;
        this.cardNumberInput = cardNumberInput;
        this.cardNumberHintButton = cardNumberHintButton;
        this.cardNumberLayout = cardNumberLayout;
        this.masterLayout = masterLayout;
        this.modeHintButton = modeHintButton;
        this.regModeTabs = regModeTabs;
        this.submitButton = submitButton;
        this.userLayout = userLayout;
    }
    public abstract void setFragment(RegistrationFragment fragment);
}
