package ru.dranovik.tag.ui.screens.bleoff;

import navigation.Router;

import app.bluetooth2.DelegatingPermissionGate;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.settings.ServiceSettingsDelegate;

import app.storage.DelegatingCarStorage;

/**
 * Inject the dependencies into the {@see BlePermissionsFragment} instances
 */
public final class BlePermissionsFragmentInjector implements MemberInjector<BlePermissionsFragment> {

    @Override
    public void inject(BlePermissionsFragment instance, Scope container) {

        // The fragment reads these fields in onBackPressed, onStart, onPermissionsDenied and onPermissionsGranted, so they stay null until
        // this has run.
        instance.router = container.getInstance(Router.class);
        instance.permissionChecker = container.getInstance(DelegatingPermissionGate.class);
        instance.deviceStore = container.getInstance(DelegatingCarStorage.class);
        instance.settingsStore = container.getInstance(ServiceSettingsDelegate.class);
    }
}
