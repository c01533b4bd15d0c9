/*
 * Sets an AuthFragment's fields from a Toothpick scope. It first runs BaseServiceFragmentInjector
 * for the inherited fields, then resolves Router and ServiceSettingsDelegate again for the
 * AuthFragment fields of the same names, plus the tag id store and car storage.
 */
package ru.dranovik.tag.ui.screens.auth;

import toothpick.Scope;
import toothpick.MemberInjector;

import keys.OwnTagIdStore;

import navigation.Router;

import ru.dranovik.tag.ui.base.BaseServiceFragmentInjector;

import app.settings.ServiceSettingsDelegate;

import app.storage.DelegatingCarStorage;

public final class AuthFragmentInjector implements MemberInjector<AuthFragment> {
    private MemberInjector baseInjector = new BaseServiceFragmentInjector();

    @Override
    public void inject(final AuthFragment instance, Scope container) {
        baseInjector.inject(instance, container);
        instance.router = container.getInstance(Router.class);
        instance.prefs = container.getInstance(ServiceSettingsDelegate.class);
        instance.pairingStore = container.getInstance(OwnTagIdStore.class);
        instance.carStore = container.getInstance(DelegatingCarStorage.class);
    }
}
