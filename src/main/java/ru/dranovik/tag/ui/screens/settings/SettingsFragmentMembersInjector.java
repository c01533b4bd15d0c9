/*
 * Supplies the settings fragment's router and settings delegate from the Toothpick scope; it calls
 * no base injector.
 */
package ru.dranovik.tag.ui.screens.settings;

import toothpick.Scope;
import toothpick.MemberInjector;

import navigation.Router;

import app.settings.ServiceSettingsDelegate;

public final class SettingsFragmentMembersInjector implements MemberInjector<SettingsFragment> {
    @Override
    public void inject(SettingsFragment instance, Scope container) {
        instance.router =
                container.getInstance(Router.class);
        instance.settingsRepository =
                container.getInstance(ServiceSettingsDelegate.class);
    }
}
