package base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.base.BaseServiceFragment;
import ru.dranovik.tag.ui.base.BaseServiceFragmentInjector;

/**
 * Factory implementation for BaseServiceFragment.
 * Injects the fragment's members using the given container.
 */
public final class BaseServiceFragmentFactory implements Factory<BaseServiceFragment> {
  private MemberInjector<BaseServiceFragment> injector = new BaseServiceFragmentInjector();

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
  @Override public BaseServiceFragment createInstance(Scope container) {
    container = getTargetScope(container);
    BaseServiceFragment target = new BaseServiceFragment();
    injector.inject(target, container);
    return target;
  }
}
