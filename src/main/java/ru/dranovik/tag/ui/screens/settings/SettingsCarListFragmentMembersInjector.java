/*
 * Sets the router and car storage on the list fragment from the Toothpick scope passed in; no base
 * injector is called.
 */
package ru.dranovik.tag.ui.screens.settings;

import toothpick.Scope;
import toothpick.MemberInjector;

import navigation.Router;

import app.storage.DelegatingCarStorage;

public final class SettingsCarListFragmentMembersInjector implements MemberInjector<SettingsCarListFragment> {
    @Override
    public void inject(SettingsCarListFragment instance, Scope container) {
        instance.router =
                container.getInstance(Router.class);
        instance.carRepository =
                container.getInstance(DelegatingCarStorage.class);
    }
}
