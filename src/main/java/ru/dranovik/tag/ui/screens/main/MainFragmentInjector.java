package ru.dranovik.tag.ui.screens.main;

import device.DeviceProvider;

import m7.e_2;
import m7.f_2;

import ru.dranovik.tag.ui.base.BaseServiceFragmentInjector;

import app.settings.ServiceSettingsDelegate;

import status.StatusProvider;

/**
 * Inject the dependencies into the {@see MainFragment} instances
 */
public final class MainFragmentInjector implements e_2<MainFragment> {

    /** Super class injector */
    private e_2 parentInjector = new BaseServiceFragmentInjector();

    @Override
    public void a(MainFragment instance, f_2 container) {

        // Inject super class members
        parentInjector.a(instance, container);

        // Each field is looked up by class; onResume reads router4 and settingsStore, so this must
        // run before the fragment resumes.
        instance.router4 = container.a(i7.f_2.class);
        instance.settingsStore = container.a(ServiceSettingsDelegate.class);
        instance.statusProvider = container.a(StatusProvider.class);
        instance.deviceProvider = container.a(DeviceProvider.class);
    }
}
