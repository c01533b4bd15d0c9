package ru.dranovik.tag.ui.base;

import app.bluetooth2.DelegatingStateSource;

import injection.Container;
import injection.MembersInjector;

import navigation.Router;

import rfid.RfidReader;

import app.settings.ServiceSettingsDelegate;

/**
 * tagController must be set before onResume and onPause, which use it without a null check.
 */
public final class BaseServiceFragmentInjector implements MembersInjector<BaseServiceFragment> {
    @Override
    public void inject(final BaseServiceFragment instance, Container container) {
        instance.prefs = container.get(ServiceSettingsDelegate.class);
        instance.bleManager = container.get(DelegatingStateSource.class);
        instance.router = container.get(Router.class);
        instance.tagController = container.get(RfidReader.class);
    }
}
