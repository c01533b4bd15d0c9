package ru.dranovik.tag.ui.screens.info;

import m7.e_2;
import m7.f_2;

import ru.dranovik.tag.ui.base.BaseServiceFragmentInjector;

import app.storage.DelegatingCarStorage;

/**
 * Inject the dependencies into the {@see InfoFragment} instances
 */
public final class InfoFragmentInjector implements e_2<InfoFragment> {

    /** Super class injector */
    private e_2 baseInjector = new BaseServiceFragmentInjector();

    @Override
    public void a(InfoFragment instance, f_2 container) {

        // The base injector fills the BaseServiceFragment fields first; this class's own fields
        // are set after it.
        baseInjector.a(instance, container);

        instance.router3 = container.a(i7.f_2.class);
        instance.deviceStore = container.a(DelegatingCarStorage.class);
    }
}
