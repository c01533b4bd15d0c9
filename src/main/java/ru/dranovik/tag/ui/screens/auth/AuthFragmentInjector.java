package ru.dranovik.tag.ui.screens.auth;

import injection.Container;
import injection.MembersInjector;

import keys.KeyStore2;

import navigation.Router;

import ru.dranovik.tag.ui.base.BaseServiceFragmentInjector;

import app.settings.ServiceSettingsDelegate;

import app.storage.DelegatingCarStorage;

/**
 * The base injector runs first so the inherited fields are set too. Then this fragment's own
 * fields are filled from the same container.
 */
public final class AuthFragmentInjector implements MembersInjector<AuthFragment> {
    private MembersInjector baseInjector = new BaseServiceFragmentInjector();

    @Override
    public void inject(final AuthFragment instance, Container container) {
        baseInjector.inject(instance, container);
        instance.router2 = container.get(Router.class);
        instance.prefs2 = container.get(ServiceSettingsDelegate.class);
        instance.pairingStore = container.get(KeyStore2.class);
        instance.carStore = container.get(DelegatingCarStorage.class);
    }
}
