package fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.settings.SettingsCarListFragment;
import ru.dranovik.tag.ui.screens.settings.SettingsCarListFragmentMembersInjector;

/**
 * Factory implementation for SettingsCarListFragment.
 * Injects the fragment's members using the given container.
 */
public final class SettingsCarListFragmentFactory implements Factory<SettingsCarListFragment> {
  private MemberInjector<SettingsCarListFragment> injector = new SettingsCarListFragmentMembersInjector();

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * Returns the container unchanged; createInstance still routes through this method before injecting.
   */
  @Override public Scope getTargetScope(Scope container) {
    return container;
  }

  /**
   * Each call builds a new fragment and injects its members before returning it, so callers never
   * get an uninjected instance.
   */
  @Override public SettingsCarListFragment createInstance(Scope container) {
    container = getTargetScope(container);
    SettingsCarListFragment target = new SettingsCarListFragment();
    injector.inject(target, container);
    return target;
  }
}
