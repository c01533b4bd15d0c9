/*
 * Runs the tag synchronization screen for one car registration. onResume starts
 * RfidReader.synchronize with the service flag and the BLE code from the arguments, unless a sync
 * is already running. The reader's callbacks then update the status text, show or reset the
 * 4-digit PUK input, or open dialogs, with view work passed through postToUi. onCarRegistered
 * stores the car name, marks registration as done and, 3 seconds later, replaces this screen with
 * CarSettingsScreen. The flags requestedOnce, awaitingShown and syncErrorShown keep one-shot
 * status changes and the error dialog from repeating.
 */
package ru.dranovik.tag.ui.screens.auth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import binding.AuthFragmentBinding;

import helpers.PopupHelper;
import helpers.TabAnimator;

import keys.OwnTagIdStore;

import navigation.Router;

import routes.CarSettingsScreen;
import routes.NoCarsScreen;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.base.BaseServiceFragment;

import app.settings.ServiceSettingsDelegate;

import app.storage.DelegatingCarStorage;

public class AuthFragment extends BaseServiceFragment {
    private static final String ARG_BLE_CODE = "arg_ble_code";
    private static final String ARG_CAR_NAME = "arg_car_name";
    private static final String ARG_IS_SERVICE_REGISTRATION = "arg_is_service_registration";

    /**
     * AuthFragmentInjector sets these two fields as well as the base class fields of the same
     * names, from the same scope.
     */
    Router router;

    ServiceSettingsDelegate prefs;

    OwnTagIdStore pairingStore;

    DelegatingCarStorage carStore;

    /**
     * Bound to the looper of the thread that creates the fragment; it runs the delayed
     * completeRegistration call.
     */
    private Handler handler = new Handler();

    /**
     * Set by the first PUK request, PUK rejection, auth-required or sync error event; setting it
     * the first time shows the auth-required status.
     */
    private boolean requestedOnce;

    private boolean awaitingShown;

    /**
     * Blocks a second sync error dialog until onMessageOk resets it.
     */
    private boolean syncErrorShown;

    private AuthFragmentBinding binding;

    private TabAnimator tabAnimator;

    /**
     * Holds only the latest pairing warning, so the next pairing result can dismiss it.
     */
    private AlertDialog alertDialog;

    public static AuthFragment newInstance(String bleCode, boolean forService, String name) {
        Bundle args = new Bundle();
        args.putString(ARG_BLE_CODE, bleCode);
        args.putString(ARG_CAR_NAME, name);
        args.putBoolean(ARG_IS_SERVICE_REGISTRATION, forService);
        AuthFragment fragment = new AuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The reader is stopped first, then the router leaves this screen.
     */
    private void stopAuthentication() {
        getTagController().stop();
        router.exit();
    }

    /**
     * Null when the fragment was created without arguments; newInstance always sets them.
     */
    private String getBleCode() {
        if (getArguments() != null) {
            return getArguments().getString(ARG_BLE_CODE);
        } else {
            return null;
        }
    }

    private String getCarName() {
        if (getArguments() != null) {
            return getArguments().getString(ARG_CAR_NAME);
        } else {
            return null;
        }
    }

    private boolean isEmpty(EditText input) {
        return input.getText() == null
                || input.getText().toString().isEmpty();
    }

    private boolean isServiceRegistration() {
        if (getArguments() != null) {
            return getArguments().getBoolean(ARG_IS_SERVICE_REGISTRATION);
        } else {
            return false;
        }
    }

    /**
     * Requires exactly four characters. An empty field gets the enter-PUK error, "123" gets the
     * must-contain-4 error, and "1234" passes with no error set.
     */
    private boolean validatePuk() {
        boolean isValid = false;
        if (isEmpty(binding.pukInput)) {
            binding.pukLayout.setError(getString(R.string.enter_puk_code));
        } else if (binding.pukInput.getText().toString().length() != 4) {
            binding.pukLayout.setError(getString(R.string.puk_code_must_contain_4_digits));
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void showPukHelp(View v) {
        PopupHelper.show(getContext(), R.layout.popup_card_puk, v, true);
    }

    /**
     * Shows the input again after onPukEntered hid it, clears the rejected code and sets the
     * error.
     */
    private void showIncorrectPuk() {
        binding.pukContainer.setVisibility(View.VISIBLE);
        binding.pukInput.setText("");
        binding.pukLayout.setError(getString(R.string.incorrect_puk_code));
    }

    private void hidePukError() {
        // Acts only when the input is hidden, as after a submitted code; a visible input keeps
        // what the user has typed.
        if (binding.pukContainer.getVisibility() != View.VISIBLE) {
            binding.pukInput.setText("");
            binding.pukContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showRetryTimer(int elapsedSeconds) {
        binding.pukContainer.setVisibility(View.VISIBLE);
        // Splits the seconds into whole minutes and the rest: 125 gives "2" and "5".
        int minutes = elapsedSeconds / 60;
        binding.pukInput.setText("");
        String message = getString(R.string.please_repeate_mins_secs, String.valueOf(minutes), String.valueOf(elapsedSeconds - minutes * 60));
        binding.pukLayout.setError(message);
    }

    private void showAwaitingAuth() {
        binding.statusTitle.setText(R.string.awaiting_auth);
        binding.noticeText.setText(R.string.awaiting_auth_notice);
    }

    private void animateLayouts() {
        tabAnimator.switchTo(binding.titleLayout, binding.contentLayout);
    }

    private void completeRegistration(String id) {
        // The second flag is true for an owner registration and false for a service one; id is the
        // value reported by onCarRegistered.
        router.replaceScreen(new CarSettingsScreen(true, !isServiceRegistration(), id));
    }

    private void showSyncError(int errorCode) {
        showSyncErrorDialog(errorCode);
    }

    private void showTimeout() {
        showMessage(getString(R.string.connection_timeout_notice));
    }

    private void showAuthRequired() {
        binding.statusTitle.setText(R.string.auth_required);
        binding.noticeText.setText(R.string.auth_notice);
    }

    private void onAdvertiseFailedOk(DialogInterface dialog, int which) {
        dialog.dismiss();
        router.replaceScreen(new NoCarsScreen(false));
    }

    private void onMessageOk(DialogInterface dialog, int which) {
        // Used by the timeout and sync error dialogs: OK stops the reader and leaves the screen,
        // then allows a later sync error dialog.
        dialog.dismiss();
        stopAuthentication();
        syncErrorShown = false;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void onPukEntered() {
        if (validatePuk()) {
            // The input is hidden while the code is written. onPukRejected or onPukRequested shows it
            // again.
            binding.pukContainer.setVisibility(View.INVISIBLE);
            getTagController().authorizeByPuk(binding.pukInput.getText().toString());
        }
    }

    private void markRequestedOnce() {
        if (!requestedOnce) {
            requestedOnce = true;
            postToUi(this::showAuthRequired);
        }
    }

    private void showAdvertiseFailed() {
        Context context = getContext();
        if (null == context) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the only way out is OK, which leads to NoCarsScreen.
        builder.setCancelable(false);
        builder.setTitle(R.string.error);
        builder.setMessage(R.string.advertise_failed);
        builder.setPositiveButton(android.R.string.ok, this::onAdvertiseFailedOk);
        builder.create().show();
    }

    private void showMessage(String message) {
        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, this::onMessageOk);
            builder.create().show();
        }
    }

    private void showPairingWarning(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, AuthFragment::dismissDialog);
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void showSyncErrorDialog(int errorCode) {
        if (!syncErrorShown) {
            syncErrorShown = true;
            // The reader is stopped before the dialog opens. Codes 1 and 2 each append their own
            // text to the error title; any other code shows the title alone.
            getTagController().stop();
            String errorMessage = getString(R.string.error);
            if (1 == errorCode) {
                errorMessage += getString(R.string.sync_error_10_km);
            } else if (2 == errorCode) {
                errorMessage += getString(R.string.sync_error_as_owner_earlier);
            }
            showMessage(errorMessage);
        }
    }

    private void startAuth() {
        // The service flag and the BLE code from the arguments decide what the reader
        // synchronizes.
        getTagController().synchronize(isServiceRegistration(), getBleCode());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The screen is left: the delayed switch to the car's tag list is dropped with it.
        handler.removeCallbacksAndMessages(null);
        stopAuthentication();
    }

    /**
     * The reader stops and the dialog leads to NoCarsScreen.
     */
    @Override
    public void onAdvertiseFailed() {
        super.onAdvertiseFailed();
        getTagController().stop();
        postToUi(this::showAdvertiseFailed);
    }

    @Override
    public void onPairingResult(BluetoothDevice device, String pin, int response, Boolean userPrompted) {
        super.onPairingResult(device, pin, response, userPrompted);
        Context context = getContext();
        if (null == context) {
            return;
        }
        // The previous pairing warning is closed even when no new warning follows.
        if (null != alertDialog) {
            alertDialog.dismiss();
        }
        // A non-zero response always warns. With response 0, a warning that includes the pin
        // follows only when userPrompted is false; a null or true userPrompted shows nothing.
        if (0 != response) {
            showPairingWarning(context, getString(R.string.pairing_warning));
        } else if (null != userPrompted && !userPrompted) {
            String message = getString(R.string.pairing_warning) +
                    getString(R.string.pairing_pin_warning, pin);
            showPairingWarning(context, message);
        }
    }

    @Override
    public void onPukRejected() {
        super.onPukRejected();
        markRequestedOnce();
        postToUi(this::showIncorrectPuk);
    }

    @Override
    public void onPukRequested() {
        super.onPukRequested();
        markRequestedOnce();
        postToUi(this::hidePukError);
    }

    @Override
    public void onPukLockout(int elapsedSeconds) {
        super.onPukLockout(elapsedSeconds);
        // The lambda captures the seconds, so the UI thread shows the number from this event.
        postToUi(() -> showRetryTimer(elapsedSeconds));
    }

    @Override
    public void onAuthRequired() {
        super.onAuthRequired();
        // Only marks the first request; onPukRequested does the same and also readies the input.
        markRequestedOnce();
    }

    @Override
    public void onSyncError(int errorCode) {
        super.onSyncError(errorCode);
        markRequestedOnce();
        postToUi(() -> showSyncError(errorCode));
    }

    @Override
    public void onSessionKeyWritten() {
        super.onSessionKeyWritten();
        // The awaiting state is shown at most once and never after the auth prompt
        if (!awaitingShown && requestedOnce) {
            awaitingShown = true;
        }
        // Trace: a key written before any auth prompt shows the awaiting status; a key written
        // after one sets the flag in the first branch, and nothing is shown.
        if (!awaitingShown) {
            awaitingShown = true;
            postToUi(this::showAwaitingAuth);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_auth, container, false);
        tabAnimator = new TabAnimator(getContext());
        binding.setFragment(this);

        binding.pukInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error. The fourth character hides the keyboard and submits
                // the code through onPukEntered, whose length check then passes.
                binding.pukLayout.setError(null);
                if (s.toString().length() == 4) {
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.pukInput.getWindowToken(), 0);
                    onPukEntered();
                }
            }
        });

        binding.pukHelpButton.setOnClickListener(this::showPukHelp);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume while a sync is running, such as after a dialog or another activity, does not
        // start a second sync.
        if (!getTagController().isSynchronizing()) {
            startAuth();
        }
    }

    @Override
    public void onCarRegistered(String data) {
        super.onCarRegistered(data);
        // The car name from the arguments is stored under the id the reader reports. The
        // registration flag lets AppActivity open CarsListScreen later when no car data is stored.
        carStore.putName(data, getCarName());
        prefs.setRegPerformed(true);

        postToUi(this::animateLayouts);
        // The screen switch waits 3000 ms after the layout animation is posted; onBackPressed
        // cancels it if the user leaves first.
        handler.postDelayed(() -> completeRegistration(data), 3000);
    }

    @Override
    public void onSyncTimeout() {
        super.onSyncTimeout();
        // OK in the timeout dialog also stops the reader and exits, as it does for a sync error.
        postToUi(this::showTimeout);
    }
}
