/*
 * Fills the fragment's fields from a Toothpick scope: the base service fragment injector runs
 * first for inherited members, then the router is taken from the same scope.
 */
package ru.dranovik.tag.ui.screens.nocars;

import toothpick.Scope;
import toothpick.MemberInjector;

import navigation.Router;

import ru.dranovik.tag.ui.base.BaseServiceFragmentInjector;

public final class NoCarsFragmentMembersInjector implements MemberInjector<NoCarsFragment> {
  private MemberInjector baseInjector = new BaseServiceFragmentInjector();

  @Override public void inject(NoCarsFragment instance, Scope container) {
    baseInjector.inject(instance, container);
    instance.router =
        container.getInstance(Router.class);
  }
}
