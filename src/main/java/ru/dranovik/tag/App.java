package ru.dranovik.tag;

import android.app.Application;

import config.Configuration;

import core.AppContext;

import di.Container;
import di.ScopeManager;

import app.attrs.ComponentFactory;
import app.attrs.UiFactory;

import modules.AppModule;

import registry.ComponentRegistry;
import registry.UiRegistry;

import app.util.CrashReporter;

import app.settings.DevicePrefs;

import app.storage.DelegatingCarStorage;

public class App extends Application{
    DevicePrefs initializer;
    DelegatingCarStorage dependencies;
    AppContext bootstrapper;

    /**
     * Order matters: injection fills the fields used below, legacy prefs are migrated before
     * start, and a failing start is only reported so the app keeps running.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setupDi();
        initializer.migrateLegacyPrefs();
        try {
            bootstrapper.start();
        }
        catch (Exception e){
            CrashReporter.recordNonFatal(e);
        }
    }

    /**
     * Configuration and both factories are registered before the scope opens, and the module is
     * installed before injecting this instance.
     */
    private void setupDi() {
        ScopeManager.setConfiguration(Configuration.getInstance().getConfig());
        ComponentRegistry.register(new ComponentFactory());
        UiRegistry.register(new UiFactory());
        Container s = ScopeManager.openScope("app scope");
        s.install(new AppModule(this));
        ScopeManager.inject(this, s);
    }
}
