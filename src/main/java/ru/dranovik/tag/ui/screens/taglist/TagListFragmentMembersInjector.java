/*
 * Fills the tag list fragment from a Toothpick scope: the base service fragment injector runs
 * first for inherited members, then the router, settings delegate and car storage are taken from
 * the same scope.
 */
package ru.dranovik.tag.ui.screens.taglist;

import toothpick.Scope;
import toothpick.MemberInjector;

import navigation.Router;

import app.settings.ServiceSettingsDelegate;

import ru.dranovik.tag.ui.base.BaseServiceFragmentInjector;

import app.storage.DelegatingCarStorage;

public final class TagListFragmentMembersInjector implements MemberInjector<TagListFragment> {
  private MemberInjector baseInjector = new BaseServiceFragmentInjector();

  @Override public void inject(TagListFragment instance, Scope container) {
    baseInjector.inject(instance, container);
    instance.router =
        container.getInstance(Router.class);
    instance.settingsRepository =
        container.getInstance(ServiceSettingsDelegate.class);
    instance.carRepository =
        container.getInstance(DelegatingCarStorage.class);
  }
}
