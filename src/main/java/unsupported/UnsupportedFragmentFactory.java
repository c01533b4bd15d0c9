package unsupported;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.unsupported.UnsupportedFragment;
import ru.dranovik.tag.ui.screens.unsupported.UnsupportedFragmentMembersInjector;

/**
 * Factory implementation for UnsupportedFragment.
 * Injects the fragment's members using the given container.
 */
public final class UnsupportedFragmentFactory implements Factory<UnsupportedFragment> {
  private MemberInjector<UnsupportedFragment> injector = new UnsupportedFragmentMembersInjector();

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * Returns the container unchanged; createInstance still routes through this method before
   * injecting.
   */
  @Override public Scope getTargetScope(Scope container) {
    return container;
  }

  /**
   * Each call builds a new fragment and injects its members before returning it, so callers never
   * get an uninjected instance.
   */
  @Override public UnsupportedFragment createInstance(Scope container) {
    container = getTargetScope(container);
    UnsupportedFragment target = new UnsupportedFragment();
    injector.inject(target, container);
    return target;
  }
}
