package fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.settings.SettingsFragment;
import ru.dranovik.tag.ui.screens.settings.SettingsFragmentMembersInjector;

/**
 * Factory implementation for SettingsFragment.
 * Injects the fragment's members using the given container.
 */
public final class SettingsFragmentFactory implements Factory<SettingsFragment> {
  private MemberInjector<SettingsFragment> injector = new SettingsFragmentMembersInjector();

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
  @Override public SettingsFragment createInstance(Scope container) {
    container = getTargetScope(container);
    SettingsFragment target = new SettingsFragment();
    injector.inject(target, container);
    return target;
  }
}
