package ru.dranovik.tag.ui.screens.bleoff;

import app.bluetooth2.DelegatingPermissionGate;

import m7.e_2;
import m7.f_2;

import app.settings.ServiceSettingsDelegate;

import app.storage.DelegatingCarStorage;

/**
 * Inject the dependencies into the {@see BlePermissionsFragment} instances
 */
public final class BlePermissionsFragmentInjector implements e_2<BlePermissionsFragment> {

    @Override
    public void a(BlePermissionsFragment instance, f_2 container) {

        // The fragment reads these fields in onVisible, onStart, v and x, so they stay null until
        // this has run.
        instance.router = container.a(i7.f_2.class);
        instance.permissionChecker = container.a(DelegatingPermissionGate.class);
        instance.deviceStore = container.a(DelegatingCarStorage.class);
        instance.settingsStore = container.a(ServiceSettingsDelegate.class);
    }
}
