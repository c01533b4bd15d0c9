package ru.dranovik.tag.ui.screens.auth;

import injection.Container;
import injection.MembersInjector;

import navigation.Router;

/**
 * Sets the router that back and submit navigation use.
 */
public final class RegistrationFragmentInjector implements MembersInjector<RegistrationFragment> {

    @Override
    public void inject(final RegistrationFragment instance, Container container) {
        instance.router = container.get(Router.class);
    }
}
