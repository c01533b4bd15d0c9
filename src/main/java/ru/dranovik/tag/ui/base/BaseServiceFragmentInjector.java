/*
 * Toothpick member injector that sets the four package-private fields of a BaseServiceFragment
 * from the given scope; AuthFragmentInjector runs it before setting its own fields.
 */
package ru.dranovik.tag.ui.base;

import app.bluetooth2.DelegatingStateSource;

import toothpick.Scope;
import toothpick.MemberInjector;

import navigation.Router;

import rfid.RfidReader;

import app.settings.ServiceSettingsDelegate;

public final class BaseServiceFragmentInjector implements MemberInjector<BaseServiceFragment> {
    @Override
    public void inject(final BaseServiceFragment instance, Scope container) {
        instance.prefs = container.getInstance(ServiceSettingsDelegate.class);
        instance.bluetoothState = container.getInstance(DelegatingStateSource.class);
        instance.router = container.getInstance(Router.class);
        instance.tagController = container.getInstance(RfidReader.class);
    }
}
