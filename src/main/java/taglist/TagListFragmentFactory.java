package taglist;

import m7.a_2;
import m7.e_2;
import m7.f_2;

import ru.dranovik.tag.ui.screens.taglist.TagListFragment;
import ru.dranovik.tag.ui.screens.taglist.TagListFragmentMembersInjector;

public final class TagListFragmentFactory implements a_2<TagListFragment> {
  /**
   * Fills the members of each fragment this factory creates.
   */
  private e_2<TagListFragment> injector = new TagListFragmentMembersInjector();

  public TagListFragmentFactory() {
  }

  @Override
  public boolean b() {
    return false;
  }

  @Override
  public boolean a() {
    return false;
  }

  @Override
  public f_2 d(f_2 container) {
    return container;
  }

  /**
   * The container goes through d(), which returns it unchanged, before injection into a fresh
   * fragment.
   */
  @Override
  public TagListFragment c(f_2 c) {
    c = d(c);
    TagListFragment component = new TagListFragment();
    injector.a(component, c);
    return component;
  }
}
