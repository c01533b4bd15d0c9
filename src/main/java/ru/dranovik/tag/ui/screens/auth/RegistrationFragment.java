/*
 * Registration form with two tabs. The user tab takes a car name and a 6-character Bluetooth code,
 * and the master tab takes a 6-character card number. onSubmit validates the fields of the current
 * tab and asks for confirmation in a dialog. It then navigates to AuthScreen with the code,
 * whether the master tab was used, and the name, which is null for the master tab. The layout is
 * bound to this fragment, and both back and the back button leave through the router.
 */
package ru.dranovik.tag.ui.screens.auth;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.RegistrationFragmentBinding;

import fragments.BaseFragment;

import helpers.ClearErrorWatcher;
import helpers.PopupHelper;
import helpers.TabAnimator;

import logging.Logger2;

import navigation.Router;

import routes.AuthScreen;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.view.RegModeTabsView;

public class RegistrationFragment extends BaseFragment {
    private static final String ARG_SHOW_BACK = "arg_show_back";

    Router router;

    private RegistrationFragmentBinding binding;

    private TabAnimator tabAnimator;

    /**
     * Any edit in any of the three inputs clears all three errors, through the ClearErrorWatcher
     * instances added in setupViews.
     */
    private void clearErrors() {
        binding.cardBlCodeLayout.setError(null);
        binding.cardNumberLayout.setError(null);
        binding.carNameLayout.setError(null);
    }

    public static RegistrationFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_BACK, showBack);
        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isEmpty(EditText input) {
        return input.getText() == null
                || input.getText().toString().isEmpty();
    }

    /**
     * False when no arguments or no flag were given.
     */
    private boolean showBackButton() {
        if (getArguments() != null) {
            return getArguments().getBoolean(ARG_SHOW_BACK, false);
        } else {
            return false;
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onConfirmRegistration(String code, boolean isCardReg, String name
            , DialogInterface dialog, int which) {
        dialog.dismiss();
        router.navigateTo(new AuthScreen(code, isCardReg, name));
    }

    private void showModeHelp(View v) {
        PopupHelper.show(getContext(), R.layout.popup_mode, v, false);
    }

    private void showCardNumHelp(View v) {
        PopupHelper.show(getContext(), R.layout.popup_card_num_code, v, true);
    }

    private void showBleCodeHelp(View v) {
        PopupHelper.show(getContext(), R.layout.popup_card_bl_code, v, true);
    }

    private void showCarNameHelp(View v) {
        PopupHelper.show(getContext(), R.layout.popup_car_name, v, true);
    }

    private void onTabSelected(FrameLayout masterLayout, FrameLayout userLayout, int tabIndex) {
        // Only the two known tab indexes switch layouts; each switch moves focus to the first
        // input of the tab now shown.
        if (tabIndex == RegModeTabsView.TAB_USER) {
            tabAnimator.switchTo(masterLayout, userLayout);
            binding.carNameInput.requestFocus();
        } else if (tabIndex == RegModeTabsView.TAB_MASTER) {
            tabAnimator.switchTo(userLayout, masterLayout);
            binding.cardNumberInput.requestFocus();
        }
    }

    private void setupViews() {
        tabAnimator = new TabAnimator(getContext());
        RegModeTabsView regModeTabs = binding.regModeTabs;
        FrameLayout userLayout = binding.userLayout;
        FrameLayout masterLayout = binding.masterLayout;
        // Only the user layout is shown at first.
        masterLayout.setVisibility(View.GONE);

        binding.modeHintButton.setOnClickListener(this::showModeHelp);
        binding.cardNumberHintButton.setOnClickListener(this::showCardNumHelp);
        binding.cardBlCodeHintButton.setOnClickListener(this::showBleCodeHelp);
        binding.carNameHintButton.setOnClickListener(this::showCarNameHelp);

        // Removes any text transformation, such as password masking, so the card number shows as
        // typed.
        binding.cardNumberInput.setTransformationMethod(null);

        binding.cardBlCodeInput.addTextChangedListener(new ClearErrorWatcher(this::clearErrors));
        binding.cardNumberInput.addTextChangedListener(new ClearErrorWatcher(this::clearErrors));
        binding.carNameInput.addTextChangedListener(new ClearErrorWatcher(this::clearErrors));

        regModeTabs.setListener((index) -> onTabSelected(masterLayout, userLayout, index));
        // Depends on the showBack argument passed to newInstance.
        binding.backButton.setVisibility(showBackButton() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        Logger2.log("onBackPressed");
        super.onBackPressed();
        router.exit();
    }

    /**
     * In the user tab both fields are checked, so both errors can show at once. In the master tab
     * an empty number and a wrong length get the same message, and only the length is tested:
     * "12345" fails and "123456" passes.
     */
    public boolean validateInput() {
        boolean isValid = true;
        if (binding.regModeTabs.getCurrentTab() == RegModeTabsView.TAB_MASTER) {
            if (isEmpty(binding.cardNumberInput)) {
                binding.cardNumberLayout.setError(getString(R.string.card_number_cotains_6_digits));
                isValid = false;
            } else if (binding.cardNumberInput.getText().toString().length() != 6) {
                binding.cardNumberLayout.setError(getString(R.string.card_number_cotains_6_digits));
                isValid = false;
            }
        } else {
            if (isEmpty(binding.carNameInput)) {
                binding.carNameLayout.setError(getString(R.string.enter_car_name));
                isValid = false;
            }
            if (isEmpty(binding.cardBlCodeInput)) {
                binding.cardBlCodeLayout.setError(getString(R.string.enter_bluetooth_code));
                isValid = false;
            } else if (binding.cardBlCodeInput.getText().toString().length() != 6) {
                binding.cardBlCodeLayout.setError(getString(R.string.bluetooth_code_must_contain_6_digits));
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Leaves through the router, as onBackPressed does.
     */
    public void goBack() {
        router.exit();
    }

    public void onSubmit() {
        Logger2.log("onSubmit");
        if (validateInput()) {
            // The mode is read from the current tab again, so it matches the fields validateInput
            // checked.
            boolean isCardReg = binding.regModeTabs.getCurrentTab() == RegModeTabsView.TAB_MASTER;
            String key;
            String name;
            if (isCardReg) {
                key = binding.cardNumberInput.getText().toString();
                name = null;
            } else {
                key = binding.cardBlCodeInput.getText().toString();
                name = binding.carNameInput.getText().toString();
            }
            // No dialog appears when the fragment is detached; the positive button captures the
            // key, the mode and the name.
            if (getContext() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setCancelable(false);
                builder.setMessage(R.string.auth_message);
                // Cancel only closes the dialog and keeps the form as it is; Next passes the
                // captured values on.
                builder.setNegativeButton(android.R.string.cancel, RegistrationFragment::dismissDialog);
                builder.setPositiveButton(R.string.next, (dialog, which) ->
                        onConfirmRegistration(key, isCardReg, name, dialog, which));
                builder.create().show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.screen_registration, container, false);
        binding.setFragment(this);

        // Called after the binding exists, since setupViews works on its views.
        setupViews();
        return binding.getRoot();
    }
}
