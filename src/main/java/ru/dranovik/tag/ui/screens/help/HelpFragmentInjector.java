package ru.dranovik.tag.ui.screens.help;

import navigation.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Inject the dependencies into the {@see HelpFragment} instances
 */
public final class HelpFragmentInjector implements MemberInjector<HelpFragment> {

    @Override
    public void inject(HelpFragment instance, Scope container) {
        // The router is the only injected field; binding is set later in onCreateView.
        instance.router = container.getInstance(Router.class);
    }
}
