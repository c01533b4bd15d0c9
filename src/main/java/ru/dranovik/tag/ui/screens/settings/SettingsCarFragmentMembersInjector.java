package ru.dranovik.tag.ui.screens.settings;

import injection.Container;
import injection.MembersInjector;

import navigation.Router;

import app.storage.DelegatingCarStorage;

public final class SettingsCarFragmentMembersInjector implements MembersInjector<SettingsCarFragment> {
    @Override
    public void injectMembers(SettingsCarFragment instance, Container container) {
        // Fields are assigned directly and stay null until this runs. onCreateView reads
        // carRepository, so injection must come first.
        instance.router =
                container.getInstance(Router.class);
        instance.carRepository =
                container.getInstance(DelegatingCarStorage.class);
    }
}
