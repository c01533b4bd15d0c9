package info;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.info.InfoFragment;
import ru.dranovik.tag.ui.screens.info.InfoFragmentInjector;

/**
 * Factory implementation for InfoFragment.
 * Injects the fragment's members using the given container.
 */
public final class InfoFragmentFactory implements Factory<InfoFragment> {
  private MemberInjector<InfoFragment> injector = new InfoFragmentInjector();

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
  @Override public InfoFragment createInstance(Scope container) {
    container = getTargetScope(container);
    InfoFragment target = new InfoFragment();
    injector.inject(target, container);
    return target;
  }
}
