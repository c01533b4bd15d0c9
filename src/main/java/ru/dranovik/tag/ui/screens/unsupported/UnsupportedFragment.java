/*
 * Shows why the app cannot run on this device: the OS version is unsupported, Bluetooth Low Energy
 * is missing, or both. The Router and DeviceSupport fields are filled by
 * UnsupportedFragmentMembersInjector, which must run before onCreateView reads deviceInfo. Back
 * navigation leaves through the router.
 */
package ru.dranovik.tag.ui.screens.unsupported;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import device.DeviceSupport;

import app.binding.UnsupportedFragmentBinding;

import fragments.BaseFragment;

import navigation.Router;

import ru.dranovik.tag.R;

public class UnsupportedFragment extends BaseFragment {

    Router router;

    DeviceSupport deviceInfo;

    UnsupportedFragmentBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        router.exit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_unsupported, container, false);

        // The OS check wins for the image and the title: with both problems, only the OS image and
        // OS title show, while the text switches to the combined message. If both checks pass,
        // every view set here is GONE.
        boolean isUnsupportedOsVersion = !deviceInfo.isOsVersionSupported();
        boolean isUnsupportedBle = !deviceInfo.isBleSupported();

        binding.unsupportedOsImage.setVisibility(isUnsupportedOsVersion ? View.VISIBLE : View.GONE);
        binding.bleAbsentImage.setVisibility( !isUnsupportedOsVersion && isUnsupportedBle ? View.VISIBLE : View.GONE);

        binding.unsupportedOsTitle.setVisibility(isUnsupportedOsVersion ? View.VISIBLE : View.GONE);
        binding.bleAbsentTitle.setVisibility( !isUnsupportedOsVersion && isUnsupportedBle ? View.VISIBLE : View.GONE);

        binding.unsupportedOsText.setVisibility( isUnsupportedOsVersion && !isUnsupportedBle ? View.VISIBLE : View.GONE);
        binding.bleAbsentText.setVisibility( !isUnsupportedOsVersion && isUnsupportedBle ? View.VISIBLE : View.GONE);
        binding.bleAbsentUnsupportedOsText.setVisibility( isUnsupportedOsVersion && isUnsupportedBle ? View.VISIBLE : View.GONE);

        // Only the visible text is filled. The device's OS version is formatted into the string
        // resource and the result is parsed as HTML, so the string may carry markup. The BLE-only
        // text keeps whatever the layout gives it.
        if (isUnsupportedOsVersion && !isUnsupportedBle){
            binding.unsupportedOsText.setText(Html.fromHtml(getString(R.string.unsupported_os_version, deviceInfo.getOsVersion())));
        } else if (isUnsupportedOsVersion && isUnsupportedBle){
            binding.bleAbsentUnsupportedOsText.setText(Html.fromHtml(getString(R.string.ble_absent_unsupported_os, deviceInfo.getOsVersion())));
        }

        return binding.getRoot();
    }
}
