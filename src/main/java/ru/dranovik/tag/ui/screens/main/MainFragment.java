package ru.dranovik.tag.ui.screens.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.MainFragmentBinding;

import device.DeviceSupport;

import routes.CarSettingsScreen;
import navigation.StatusScreen;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.base.AppActivity;
import ru.dranovik.tag.ui.base.BaseServiceFragment;

import app.settings.ServiceSettingsDelegate;

import screen.StatusProvider;

import utils.AppUtils;

/**
 * The controller for app's main screen
 */
public class MainFragment extends BaseServiceFragment {

    /** Navigation interface */
    navigation.Router router;

    /** Store for user settings */
    ServiceSettingsDelegate settingsStore;

    /** Get actual service state */
    StatusProvider statusProvider;

    /** Get device identification provider */
    DeviceSupport deviceProvider;

    /** Databinding reference */
    MainFragmentBinding binding;

    boolean initialized = false;

    /** True while UI dialog is displayed to user */
    boolean dialogShowing = false;

    /**
     * Service was started or stopped by user
     */
    private void refreshService() {

        // The controller is updated first, and then the toggle views are redrawn from
        // settingsStore.
        getTagController().updateAdvertising();

        updateToggleViews();
    }

    /**
     * Service event represented to the main fragment
     *
     * @param message The message describing an event occurred during service operation
     */
    private void onServiceEvent(String message) {
        // Every info message is passed on as the serial number for the identification screen.
        sendIdentifyCommand(message);
    }

    /**
     * User made Confirm action on the Android warning
     *
     * @param checkBox The dialogs's checkbox reference
     * @param dialog The dialog object
     * @param which Action code returned by dialog
     */
    private void onWarningConfirmed(CheckBox checkBox, DialogInterface dialog, int which) {
        // The checkbox is read only here and in the dismiss listener, so "don't show" is saved
        // only when the dialog closes.
        settingsStore.setAndroidWarningHidden(checkBox.isChecked());
        dialog.dismiss();
        dialogShowing = false;
    }

    /**
     * User closed the window using system controls
     *
     * @param checkBox The dialogs's checkbox reference
     * @param dialog The dialog object
     */
    private void onWarningDismissed(CheckBox checkBox, DialogInterface dialog) {
        // This also runs after onWarningConfirmed, because dismiss() fires the dismiss listener;
        // both write the same checkbox value.
        settingsStore.setAndroidWarningHidden(checkBox.isChecked());
        dialogShowing = false;
    }

    /**
     * Show the Android warning
     */
    private void showAndroidWarning() {

        // Prevents a second dialog from stacking, since both onResume and toggleService can call
        // this.
        if (!dialogShowing) {

            dialogShowing = true;

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            // Inflated with a null parent because the dialog supplies the container.
            View layout =  LayoutInflater.from(getContext()).inflate(R.layout.view_android_warning, null);
            final CheckBox checkBox = layout.findViewById(R.id.dont_show);

            builder.setView(layout);

            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> onWarningConfirmed(checkBox, dialog, which));
            builder.setOnDismissListener(dialog -> onWarningDismissed(checkBox, dialog));

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Handle the identify command came from service instance
     */
    private void sendIdentifyCommand(String serialNumber) {

        // Navigates only while the indicated setting is on; otherwise the message is dropped.
        if (settingsStore.isServiceIndicated())
            // Try to display identification screen
            router.navigateTo(new CarSettingsScreen(true, true, serialNumber));
    }

    /**
     * Configure buttons to match service's internal state
     */
    private void updateToggleViews() {
        // Drawn from settingsStore rather than from the service, so the toggle reflects the last
        // stored choice.
        binding.icon.setSelected(settingsStore.isServiceOn());
        binding.serviceButton.setSelected(settingsStore.isServiceOn());
        binding.serviceButtonText.setText(getString(settingsStore.isServiceOn() ? R.string.on : R.string.off));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        router.exit();
    }

    /** For data binding! */
    public void requestStatus() {
        router.navigateTo(new StatusScreen());
    }

    /** For data binding! */
    public void onReset() {
    }

    /**
     * Enable/disable service
     */
    public void toggleService() {

        // The selected state, set by updateToggleViews from settingsStore, decides which way the
        // toggle goes.
        if (binding.serviceButton.isSelected()) {

            // Turn service off

            logging.Logger2.log("Disable service, stop advertising");
            // The setting is written before stopping so that refreshService below redraws the
            // toggle as off.
            settingsStore.setServiceOn(false);
            // getActivity is null once detached; the setting is still saved then, but no service
            // call is made. The host must be an AppActivity.
            if (getActivity() != null)
                ((AppActivity) getActivity()).stopTagService();
        }
        else if (!binding.serviceButton.isSelected()) {

            // Turn service on

            logging.Logger2.log("Enable service, start identification");

            // Written before starting so that refreshService below redraws the toggle as on.
            settingsStore.setServiceOn(true);
            if (getActivity() != null)
                ((AppActivity) getActivity()).startTagService();

            // Show the Android warning on the screen
            if (!settingsStore.isAndroidWarningHidden())
                showAndroidWarning();

            AppUtils.checkSystemState(getContext());
        }

        // Runs after either branch and redraws the toggle from the setting that was just written.
        refreshService();
    }

    @Override
    public void onByteReceived(byte bytes) {
        super.onByteReceived(bytes);

        // The byte is widened to int to match %d.
        logging.Logger2.log("onCommandSent commandId=%d", bytes);
    }

    @Override
    public void onServiceTagInList(String message) {
        super.onServiceTagInList(message);

        // Navigation is posted to the UI thread rather than run inside this callback.
        postToUi(() -> onServiceEvent(message));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_main, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so the toggle matches settings changed while the screen was away.
        refreshService();

        updateToggleViews();

        // Show the Android warning on the screen
        if (!settingsStore.isAndroidWarningHidden())
            showAndroidWarning();

        AppUtils.checkSystemState(getContext());
    }
}
