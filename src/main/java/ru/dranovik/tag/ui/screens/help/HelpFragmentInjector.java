package ru.dranovik.tag.ui.screens.help;

import m7.e_2;
import m7.f_2;

/**
 * Inject the dependencies into the {@see HelpFragment} instances
 */
public final class HelpFragmentInjector implements e_2<HelpFragment> {

    @Override
    public void a(HelpFragment instance, f_2 container) {
        // The router is the only injected field; binding is set later in onCreateView.
        instance.router = container.a(i7.f_2.class);
    }
}
