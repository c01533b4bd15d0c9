package bleoff;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.bleoff.BleOffFragment;
import ru.dranovik.tag.ui.screens.bleoff.BleOffFragmentInjector;

/**
 * Factory implementation for BleOffFragment.
 * Injects the fragment's members using the given container.
 */
public final class BleOffFragmentFactory implements Factory<BleOffFragment> {
  private MemberInjector<BleOffFragment> injector = new BleOffFragmentInjector();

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
  @Override public BleOffFragment createInstance(Scope container) {
    container = getTargetScope(container);
    BleOffFragment target = new BleOffFragment();
    injector.inject(target, container);
    return target;
  }
}
