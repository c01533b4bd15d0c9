/*
 * Injects InfoFragment in two steps. First the base-class injector fills the inherited fields,
 * then router and device storage are set from the same scope.
 */
package ru.dranovik.tag.ui.screens.info;

import navigation.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.base.BaseServiceFragmentInjector;

import app.storage.DelegatingCarStorage;

/**
 * Inject the dependencies into the {@see InfoFragment} instances
 */
public final class InfoFragmentInjector implements MemberInjector<InfoFragment> {

    /** Super class injector */
    private MemberInjector baseInjector = new BaseServiceFragmentInjector();

    @Override
    public void inject(InfoFragment instance, Scope container) {

        // Goes through the raw MemberInjector type, so InfoFragment is passed as its
        // BaseServiceFragment part.
        baseInjector.inject(instance, container);

        instance.router = container.getInstance(Router.class);
        instance.deviceStore = container.getInstance(DelegatingCarStorage.class);
    }
}
