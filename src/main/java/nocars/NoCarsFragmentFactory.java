package nocars;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.nocars.NoCarsFragment;
import ru.dranovik.tag.ui.screens.nocars.NoCarsFragmentMembersInjector;

/**
 * Factory implementation for NoCarsFragment.
 * Injects the fragment's members using the given container.
 */
public final class NoCarsFragmentFactory implements Factory<NoCarsFragment> {
  private MemberInjector<NoCarsFragment> injector = new NoCarsFragmentMembersInjector();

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
  @Override public NoCarsFragment createInstance(Scope container) {
    container = getTargetScope(container);
    NoCarsFragment target = new NoCarsFragment();
    injector.inject(target, container);
    return target;
  }
}
