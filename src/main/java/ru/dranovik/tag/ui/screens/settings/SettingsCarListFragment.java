/*
 * Lists the stored cars for settings. The list is built once in onCreateView from a copy of
 * storage's list, with records marked removed dropped out. The adapter reports taps to the
 * listener field, which opens the selected car's screen for a car not marked removed and otherwise
 * shows a notice with only an OK button. Other buttons, bound to the fragment through the layout,
 * go back, to the add-car screen or to the no-cars screen through the router.
 */
package ru.dranovik.tag.ui.screens.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import fragments.CarItemListener;
import fragments.CarListAdapter;

import databinding.ScreenSettingsCarListBinding;

import fragments.BaseFragment;

import navigation.Router;

import routes.BackScreen;
import routes.NoCarsScreen;
import routes.SelectedCarScreen;

import ru.dranovik.tag.R;

import app.storage.CarRecord;
import app.storage.DelegatingCarStorage;

public class SettingsCarListFragment extends BaseFragment {
    Router router;
    DelegatingCarStorage carRepository;
    ScreenSettingsCarListBinding binding;

    /**
     * Created as a field initializer, so it exists before onCreateView hands it to the adapter;
     * its lambdas use the enclosing fragment's router and context.
     */
    CarItemListener carListAdapterListener = new CarItemListener() {
        private static void dismissDialog(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        @Override
        public void onCarSelected(final CarRecord car) {
            // A car marked removed can't be opened; the dialog's only button just dismisses it.
            if (!car.isRemoved()) {
                router.navigateTo(new SelectedCarScreen(car.getMac()));
            } else {
                new AlertDialog.Builder(getContext())
                        .setMessage(getString(R.string.pending_remove_car_notice, car.getName()))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissDialog(dialog, which))
                        .create().show();
            }
        }
    };

    private List<CarRecord> filterPendingCars(List<CarRecord> carRecordList) {
        // Copies first, so removing through the iterator never changes the list that storage
        // returned. For example, three cars with one marked removed give a two-item copy, and an
        // empty list gives an empty copy.
        List<CarRecord> carRecords = new ArrayList<>(carRecordList);
        Iterator<CarRecord> iterator = carRecords.iterator();

        while (iterator.hasNext()) {
            if (iterator.next().isRemoved()) {
                iterator.remove();
            }
        }

        return carRecords;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        router.exit();
    }

    public void goBack() {
        router.exit();
    }

    public void openAddCar() {
        router.backTo(new BackScreen());
    }

    public void openSettings() {
        router.navigateTo(new NoCarsScreen(true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_car_list, container, false);
        binding.setFragment(this);

        final List<CarRecord> cars = filterPendingCars(carRepository.getCars());
        final CarListAdapter carListAdapter = new CarListAdapter(carListAdapterListener, cars);
        binding.carList.setAdapter(carListAdapter);

        return binding.getRoot();
    }
}
