/*
 * General settings screen whose layout binds to the fragment for the about, support and back
 * actions, all routed through the injected router. One switch mirrors the unlocked-only setting
 * held by the settings delegate; it is reloaded on each resume, and each toggle writes straight
 * back.
 */
package ru.dranovik.tag.ui.screens.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.binding.SettingsFragmentBinding;

import fragments.BaseFragment;

import navigation.Router;

import app.settings.ServiceSettingsDelegate;

import routes.AboutScreen;
import routes.SupportScreen;

import ru.dranovik.tag.R;

public class SettingsFragment extends BaseFragment {
    Router router;
    ServiceSettingsDelegate settingsRepository;
    SettingsFragmentBinding binding;

    private void onNotificationsToggled(CompoundButton compoundButton, boolean isChecked) {
        // Stores the switch state as it is: checked means unlocked-only is on.
        settingsRepository.setUnlockedOnly(isChecked);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        router.exit();
    }

    public void openAbout() {
        router.navigateTo(new AboutScreen());
    }

    public void goBack() {
        router.exit();
    }

    public void openSupport() {
        router.navigateTo(new SupportScreen());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored value is applied before this resume's listener is attached. On later resumes
        // the earlier listener is still set, so it writes the same value back, which leaves the
        // setting unchanged.
        binding.unlockedOnlySwitch.setChecked(settingsRepository.isUnlockedOnly());
        binding.unlockedOnlySwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onNotificationsToggled(compoundButton, isChecked);
        });
    }
}
