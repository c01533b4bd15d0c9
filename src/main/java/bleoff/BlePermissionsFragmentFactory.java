package bleoff;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.bleoff.BlePermissionsFragment;
import ru.dranovik.tag.ui.screens.bleoff.BlePermissionsFragmentInjector;

/**
 * Factory implementation for BlePermissionsFragment.
 * Injects the fragment's members using the given container.
 */
public final class BlePermissionsFragmentFactory implements Factory<BlePermissionsFragment> {
  private MemberInjector<BlePermissionsFragment> injector = new BlePermissionsFragmentInjector();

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
  @Override public BlePermissionsFragment createInstance(Scope container) {
    container = getTargetScope(container);
    BlePermissionsFragment target = new BlePermissionsFragment();
    injector.inject(target, container);
    return target;
  }
}
