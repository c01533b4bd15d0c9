/*
 * Toothpick member injector that sets a RegistrationFragment's router from the given scope.
 */
package ru.dranovik.tag.ui.screens.auth;

import toothpick.Scope;
import toothpick.MemberInjector;

import navigation.Router;

public final class RegistrationFragmentInjector implements MemberInjector<RegistrationFragment> {

    @Override
    public void inject(final RegistrationFragment instance, Scope container) {
        instance.router = container.getInstance(Router.class);
    }
}
