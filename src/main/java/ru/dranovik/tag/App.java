/*
 * Sets up Toothpick dependency injection when the application is created, then uses the injected
 * fields. After injection it migrates legacy preferences and starts the bootstrapper. Any
 * exception from that start is recorded as non-fatal.
 */
package ru.dranovik.tag;

import android.app.Application;

import toothpick.configuration.Configuration;

import core.AppContext;

import toothpick.Scope;
import toothpick.Toothpick;

import app.attrs.FactoryRegistry;
import app.attrs.MemberInjectorRegistry;

import modules.AppModule;

import toothpick.registries.FactoryRegistryLocator;
import toothpick.registries.MemberInjectorRegistryLocator;

import app.util.CrashReporter;

import app.settings.DevicePrefs;

import app.storage.DelegatingCarStorage;

public class App extends Application{
    DevicePrefs initializer;
    DelegatingCarStorage dependencies;
    AppContext bootstrapper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first: the three fields stay null until Toothpick.inject fills them, so calling
        // migrateLegacyPrefs before this would throw a NullPointerException.
        setupDi();
        initializer.migrateLegacyPrefs();
        try {
            bootstrapper.start();
        }
        catch (Exception e){
            // The exception is reported and swallowed, so a failed start does not crash
            // application startup.
            CrashReporter.recordNonFatal(e);
        }
    }

    private void setupDi() {
        // With reflection disabled, Toothpick finds factories and member injectors only through
        // the root registries installed below.
        Toothpick.setConfiguration(Configuration.forProduction().disableReflection());
        FactoryRegistryLocator.setRootRegistry(new FactoryRegistry());
        MemberInjectorRegistryLocator.setRootRegistry(new MemberInjectorRegistry());
        // TagService opens a scope with the same name, and Toothpick returns the existing scope
        // with this module installed.
        Scope s = Toothpick.openScope("app scope");
        s.installModules(new AppModule(this));
        Toothpick.inject(this, s);
    }
}
