/*
 * Settings screen for one stored car, picked by the MAC string that newInstance puts in the
 * arguments and that is read back on each use. It shows the car's name from car storage. Its
 * buttons are wired through data binding and route through the injected router to the details,
 * settings, add-car or back screens. Removal goes through a confirmation dialog. Confirming marks
 * the car removed in storage, then either pops this screen or, when storage reports nothing
 * available, makes the car list the new root.
 */
package ru.dranovik.tag.ui.screens.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import databinding.ScreenSettingsCarBinding;

import fragments.BaseFragment;

import navigation.Router;

import routes.BackScreen;
import routes.CarDetailsScreen;
import routes.CarSettingsScreen;
import routes.CarsListScreen;

import ru.dranovik.tag.R;

import app.storage.DelegatingCarStorage;

public class SettingsCarFragment extends BaseFragment {
    Router router;
    DelegatingCarStorage carRepository;
    ScreenSettingsCarBinding binding;

    /**
     * Use this factory rather than the constructor, because every other method reads the MAC from
     * the arguments it sets.
     */
    static public SettingsCarFragment newInstance(String macAddress) {
        final Bundle bundle = new Bundle();
        bundle.putString("arg_device_MAC", macAddress);

        final SettingsCarFragment settingsCarFragment = new SettingsCarFragment();
        settingsCarFragment.setArguments(bundle);

        return settingsCarFragment;
    }

    private String getDeviceMac() {
        // Returns null when arguments are missing or carry no MAC, and that null is passed on
        // unchanged to storage and routes.
        return getArguments() != null ? getArguments().getString("arg_device_MAC", null) : null;
    }

    private void onRemoveConfirmed(DialogInterface dialog, int which) {
        carRepository.markRemoved(getDeviceMac());
        if (carRepository.isAvailable()) {
            router.exit();
        } else {
            router.newRootScreen(new CarsListScreen());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        router.exit();
    }

    public void openSettings() {
        router.exit();
    }

    public void openAddCar() {
        router.backTo(new BackScreen());
    }

    public void openCarDetails() {
        router.navigateTo(new CarDetailsScreen(getDeviceMac()));
    }

    public void showRemoveDialog() {
        // The same name fills both placeholders of the remove notice text.
        final String name = carRepository.getName(getDeviceMac());
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.remove_car_notice, name, name))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.remove, (dialog, which) -> onRemoveConfirmed(dialog, which))
                .setNegativeButton(R.string.cancel, null).show();
    }

    public void openCarSettings() {
        router.navigateTo(new CarSettingsScreen(false, false, getDeviceMac()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_car, container, false);
        binding.carName.setText(carRepository.getName(getDeviceMac()));
        binding.setFragment(this);
        return binding.getRoot();
    }
}
