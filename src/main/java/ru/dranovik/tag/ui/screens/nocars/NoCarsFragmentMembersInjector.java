package ru.dranovik.tag.ui.screens.nocars;

import injection.Container;
import injection.MembersInjector;

import navigation.Router;

import ru.dranovik.tag.ui.base.BaseServiceFragmentInjector;

public final class NoCarsFragmentMembersInjector implements MembersInjector<NoCarsFragment> {
  private MembersInjector baseInjector = new BaseServiceFragmentInjector();

  @Override public void injectMembers(NoCarsFragment instance, Container container) {
    // Base members are injected first, then this fragment's own router.
    baseInjector.injectMembers(instance, container);
    instance.router5 =
        container.getInstance(Router.class);
  }
}
