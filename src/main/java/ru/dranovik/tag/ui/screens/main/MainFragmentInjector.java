package ru.dranovik.tag.ui.screens.main;

import navigation.Router;

import device.DeviceSupport;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.base.BaseServiceFragmentInjector;

import app.settings.ServiceSettingsDelegate;

import screen.StatusProvider;

/**
 * Inject the dependencies into the {@see MainFragment} instances
 */
public final class MainFragmentInjector implements MemberInjector<MainFragment> {

    /** Super class injector */
    private MemberInjector parentInjector = new BaseServiceFragmentInjector();

    @Override
    public void inject(MainFragment instance, Scope container) {

        // Inject super class members
        parentInjector.inject(instance, container);

        // Each field is looked up by class; onResume reads router and settingsStore, so this must
        // run before the fragment resumes.
        instance.router = container.getInstance(Router.class);
        instance.settingsStore = container.getInstance(ServiceSettingsDelegate.class);
        instance.statusProvider = container.getInstance(StatusProvider.class);
        instance.deviceProvider = container.getInstance(DeviceSupport.class);
    }
}
