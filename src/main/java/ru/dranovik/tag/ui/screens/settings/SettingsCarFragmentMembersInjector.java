/*
 * Injects the fragment's router and car storage from the given Toothpick scope; unlike the service
 * fragments, no base injector runs first.
 */
package ru.dranovik.tag.ui.screens.settings;

import toothpick.Scope;
import toothpick.MemberInjector;

import navigation.Router;

import app.storage.DelegatingCarStorage;

public final class SettingsCarFragmentMembersInjector implements MemberInjector<SettingsCarFragment> {
    @Override
    public void inject(SettingsCarFragment instance, Scope container) {
        instance.router =
                container.getInstance(Router.class);
        instance.carRepository =
                container.getInstance(DelegatingCarStorage.class);
    }
}
