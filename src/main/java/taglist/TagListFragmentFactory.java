/*
 * A Toothpick factory that creates TagListFragment instances and fills their injected members from
 * the scope it is given. Both annotation checks return false, so the fragment is treated as
 * unscoped and a new instance is built for each request.
 */
package taglist;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.taglist.TagListFragment;
import ru.dranovik.tag.ui.screens.taglist.TagListFragmentMembersInjector;

public final class TagListFragmentFactory implements Factory<TagListFragment> {
  private MemberInjector<TagListFragment> injector = new TagListFragmentMembersInjector();

  public TagListFragmentFactory() {
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * With no scope annotation, the container scope passed in is used as is.
   */
  @Override
  public Scope getTargetScope(Scope container) {
    return container;
  }

  /**
   * The container goes through getTargetScope(), which returns it unchanged, before injection into a fresh
   * fragment.
   */
  @Override
  public TagListFragment createInstance(Scope c) {
    c = getTargetScope(c);
    TagListFragment component = new TagListFragment();
    injector.inject(component, c);
    return component;
  }
}
