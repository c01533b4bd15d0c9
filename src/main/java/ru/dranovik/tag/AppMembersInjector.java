/*
 * Fills App's three package-private fields by asking the given Toothpick scope for an instance of
 * each field's type.
 */
package ru.dranovik.tag;

import core.AppContext;

import toothpick.Scope;
import toothpick.MemberInjector;

import app.settings.DevicePrefs;

import app.storage.DelegatingCarStorage;

public final class AppMembersInjector implements MemberInjector<App> {

    @Override
    public void inject(App instance, Scope container) {
        instance.bootstrapper = container.getInstance(AppContext.class);

        instance.dependencies = container.getInstance(DelegatingCarStorage.class);
        instance.initializer = container.getInstance(DevicePrefs.class);
    }
}
