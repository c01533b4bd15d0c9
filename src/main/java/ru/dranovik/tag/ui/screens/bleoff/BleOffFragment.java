/*
 * Screen shown while Bluetooth is off. Once the activity is created, it queues a check that opens
 * the system enable-Bluetooth prompt with request code 1, but only if the state source reports the
 * adapter as disabled. That prompt's answer comes back through onActivityResult. The back press
 * leaves through the router.
 */
package ru.dranovik.tag.ui.screens.bleoff;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.bluetooth2.DelegatingStateSource;

import app.binding.BleOffBinding;

import fragments.BaseFragment;

import ru.dranovik.tag.R;

import app.storage.DelegatingCarStorage;

/**
 * The screen shown while the Bluetooth adapter is turned off
 */
public class BleOffFragment extends BaseFragment {

    /** Navigation interface */
    navigation.Router router;

    /** Access interface to device storage */
    DelegatingCarStorage carStorage;

    /** Access interface to Bluetooth state */
    DelegatingStateSource bluetoothState;

    /** Binding support */
    BleOffBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        router.exit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Posting defers the check to the view's message queue. It relies on binding, which
        // onCreateView sets earlier in the fragment lifecycle.
        binding.getRoot().post(this::requestBluetoothEnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Matches the code 1 used in requestBluetoothEnable. Other codes are ignored.
            case 1 : {

                // Only a cancel shows the toast. Any other result just logs the adapter's current
                // state and does not navigate.
                if (resultCode == Activity.RESULT_CANCELED)
                    Toast.makeText(getContext(), getString(R.string.bluetooth_is_offline), Toast.LENGTH_SHORT).show();
                else
                    logging.Logger2.log("Bluetooth was enabled by user, connected=%b", bluetoothState.isEnabled());

                break;
            }
        }
    }

    /** Prompt system UI to enable Bluetooth on the device */
    private void requestBluetoothEnable() {

        // Skips the prompt when Bluetooth was already turned on before the posted call ran.
        if (!bluetoothState.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_ble_off, container, false);
        return binding.getRoot();
    }
}
