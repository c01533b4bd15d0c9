package ru.dranovik.tag.ui.screens.bleoff;

import app.bluetooth2.DelegatingStateSource;

import m7.e_2;
import m7.f_2;

import app.storage.DelegatingCarStorage;

/**
 * Inject the dependencies into the {@see BleOffFragment} instances
 */
public final class BleOffFragmentInjector implements e_2<BleOffFragment> {

    @Override
    public void a(BleOffFragment instance, f_2 container) {

        // Until this runs the fragment's fields stay null; each one is looked up in the container
        // by its class.
        instance.router = container.a(i7.f_2.class);
        instance.carStorage = container.a(DelegatingCarStorage.class);
        instance.bluetoothState = container.a(DelegatingStateSource.class);
    }
}
