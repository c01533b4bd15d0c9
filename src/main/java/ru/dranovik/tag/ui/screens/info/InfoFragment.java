package ru.dranovik.tag.ui.screens.info;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.InfoFragmentBinding;

import app.bluetooth.server.InfoPacket;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.base.BaseServiceFragment;

import app.storage.DelegatingCarStorage;

/**
 * Device details screen
 */
@SuppressWarnings("WeakerAccess")
public class InfoFragment extends BaseServiceFragment {

    /** Navigation hub */
    navigation.Router router;

    /** Access interface to device storage */
    DelegatingCarStorage deviceStore;

    /** For data binding */
    InfoFragmentBinding binding;

    /**
     * Create instance for selected device
     */
    public static InfoFragment newInstance(String deviceMac) {

        Bundle args = new Bundle();
        // The key must match the one getDeviceMac reads.
        args.putString("arg_device_MAC", deviceMac);

        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Obtain the MAC address of device the status is for from fragment's arguments
     *
     * @return String coded MAC address
     */
    private String getDeviceMac() {

        // Returns null when there are no arguments or no MAC, and that null is passed on to the
        // storage and tag-controller calls.
        return getArguments() != null ? getArguments().getString("arg_device_MAC", null) : null;
    }

    /**
     * Save device name in device storage
     *
     * @param editText source of name
     * @param dialog target dialog
     * @param which confirmation code
     */
    private void saveCarName(EditText editText, DialogInterface dialog, int which) {

        String name = editText.getText().toString();
        // An empty name is not stored, and the label keeps its previous text.
        if (!name.isEmpty()) {

            deviceStore.putName(getDeviceMac(), name);
            binding.carName.setText(name);
            dialog.dismiss();
        }
    }

    /**
     * Close dialog with no action
     *
     * @param dialog target dialog object
     * @param which confirmation code
     */
    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Present result details to user
     *
     * @param result The data to be represented to user
     */
    private void showDeviceInfo(InfoPacket result) {

        // Used for both the cached profile and a fresh result; either way both progress layers end
        // up hidden.
        binding.modelName.setText(result.getModel());
        binding.serialNumber.setText(result.getSerialNumber());
        binding.gmpoValue.setText(result.getGmpoVersion());
        binding.cardDetails.setText(result.getCdVersion());
        binding.bottomText.setText(result.getBtVersion());

        binding.backgroundProgressLayout.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Render the result in UI thread
     *
     * @param result Data to be presented to user
     */
    private void updateDeviceInfo(final InfoPacket result) {
        postToUi(() -> showDeviceInfo(result));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        router.exit();
    }

    /** For data binding */
    public void showRenameDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.car_name));

        final EditText editText = new EditText(getContext());
        // Pre-fills the name currently stored for this MAC.
        editText.setText(deviceStore.getName(getDeviceMac()));
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        builder.setView(editText);

        // Saving goes through saveCarName, which ignores an empty entry.
        builder.setPositiveButton(R.string.save, (dialogInterface, i)-> saveCarName(editText, dialogInterface, i));

        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> cancelDialog(dialogInterface, i));

        builder.show();
    }

    /** For data binding */
    public void goBack() {
        router.exit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.screen_info, container, false);
        binding.setFragment(this);

        // Set device user name to the label
        binding.carName.setText(deviceStore.getName(getDeviceMac()));

        // Start refreshing process
        boolean haveProfile = false;
        // A stored profile is shown right away with only the background indicator; without one,
        // the full progress layout is shown instead.
        final InfoPacket device = deviceStore.getProfile(getDeviceMac());
        if (device != null) {

            haveProfile = true;
            updateDeviceInfo(device);

            binding.backgroundProgressLayout.setVisibility(View.VISIBLE);
            binding.progressLayout.setVisibility(View.GONE);
        }

        if (!haveProfile) {

            binding.backgroundProgressLayout.setVisibility(View.GONE);
            binding.progressLayout.setVisibility(View.VISIBLE);
        }

        // Requested every time the view is created, even when a cached profile exists.
        getTagController().fetchInfo(getDeviceMac());

        return binding.getRoot();
    }

    @Override
    public void onDeviceInfo(InfoPacket result) {
        super.onDeviceInfo(result);
        // Stored before rendering, so the next onCreateView for this MAC can show it straight from
        // storage.
        deviceStore.putProfile(getDeviceMac(), result);
        updateDeviceInfo(result);
    }
}
