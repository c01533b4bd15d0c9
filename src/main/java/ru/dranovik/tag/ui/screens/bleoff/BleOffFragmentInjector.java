/*
 * Fills BleOffFragment's router, car storage and Bluetooth state fields from a Toothpick scope.
 * The fragment uses router and bluetoothState in its callbacks, so this must run first.
 */
package ru.dranovik.tag.ui.screens.bleoff;

import navigation.Router;

import app.bluetooth2.DelegatingStateSource;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.storage.DelegatingCarStorage;

/**
 * Inject the dependencies into the {@see BleOffFragment} instances
 */
public final class BleOffFragmentInjector implements MemberInjector<BleOffFragment> {

    @Override
    public void inject(BleOffFragment instance, Scope container) {

        instance.router = container.getInstance(Router.class);
        instance.carStorage = container.getInstance(DelegatingCarStorage.class);
        instance.bluetoothState = container.getInstance(DelegatingStateSource.class);
    }
}
