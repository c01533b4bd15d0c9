package ru.dranovik.tag.ui.screens.settings;

import injection.Container;
import injection.MembersInjector;

import navigation.Router;

import app.storage.DelegatingCarStorage;

public final class SettingsCarListFragmentMembersInjector implements MembersInjector<SettingsCarListFragment> {
    @Override
    public void injectMembers(SettingsCarListFragment instance, Container container) {
        // Both fields must be set before onCreateView, which reads carRepository to build the
        // list.
        instance.router =
                container.getInstance(Router.class);
        instance.carRepository =
                container.getInstance(DelegatingCarStorage.class);
    }
}
