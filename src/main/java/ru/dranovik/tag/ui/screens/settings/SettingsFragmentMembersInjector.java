package ru.dranovik.tag.ui.screens.settings;

import injection.Container;
import injection.MembersInjector;

import navigation.Router;

import app.settings.ServiceSettingsDelegate;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
    @Override
    public void injectMembers(SettingsFragment instance, Container container) {
        // settingsRepository must be set before onResume, which both reads and writes it.
        instance.router =
                container.getInstance(Router.class);
        instance.settingsRepository =
                container.getInstance(ServiceSettingsDelegate.class);
    }
}
