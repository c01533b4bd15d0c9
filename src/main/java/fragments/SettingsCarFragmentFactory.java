package fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.settings.SettingsCarFragment;
import ru.dranovik.tag.ui.screens.settings.SettingsCarFragmentMembersInjector;

/**
 * Factory implementation for SettingsCarFragment.
 * Injects the fragment's members using the given container.
 */
public final class SettingsCarFragmentFactory implements Factory<SettingsCarFragment> {
  private MemberInjector<SettingsCarFragment> injector = new SettingsCarFragmentMembersInjector();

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
  @Override public SettingsCarFragment createInstance(Scope container) {
    container = getTargetScope(container);
    SettingsCarFragment target = new SettingsCarFragment();
    injector.inject(target, container);
    return target;
  }
}
