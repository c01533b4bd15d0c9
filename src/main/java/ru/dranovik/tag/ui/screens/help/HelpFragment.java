package ru.dranovik.tag.ui.screens.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.HelpFragmentBinding;

import fragments.BaseFragment;

import navigation.HelpScreen;

import ru.dranovik.tag.R;

/**
 * Controller for the Help screen
 */
public class HelpFragment extends BaseFragment {

    /** Navigation interface */
    navigation.Router router;

    /** Data binding */
    HelpFragmentBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        router.exit();
    }

    /** For data binding */
    public void goBack() {
        router.exit();
    }

    /** For data binding */
    public void openHelpScreen() {
        // Goes through navigateTo with a new HelpScreen, while goBack and onBackPressed use exit.
        router.navigateTo(new HelpScreen());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_help, container, false);
        // Lets the layout bind goBack and openHelpScreen; without it the bound click actions have
        // no target.
        binding.setFragment(this);
        return binding.getRoot();
    }
}
