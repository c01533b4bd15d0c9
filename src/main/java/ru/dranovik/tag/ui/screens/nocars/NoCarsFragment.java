/*
 * Screen whose layout binds to this fragment so its buttons can call openAddCar, and whose every
 * resume asks the base fragment's tag controller to refresh advertising. The router is set by the
 * members injector before use and handles both leaving this screen and opening the next one.
 */
package ru.dranovik.tag.ui.screens.nocars;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.NoCarsFragmentBinding;

import navigation.Router;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.base.BaseServiceFragment;

import routes.NoCarsScreen;

public class NoCarsFragment extends BaseServiceFragment {
    Router router;

    NoCarsFragmentBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaves through the router only after the base fragment has done its own back handling.
        router.exit();
    }

    public void openAddCar() {
        // Opens a NoCarsScreen built with true through the router.
        router.navigateTo(new NoCarsScreen(true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_no_cars, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getTagController().updateAdvertising();
    }
}
