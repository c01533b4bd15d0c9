package fragments;

import m7.a_2;
import m7.e_2;
import m7.f_2;

import ru.dranovik.tag.ui.screens.settings.SettingsCarFragment;
import ru.dranovik.tag.ui.screens.settings.SettingsCarFragmentMembersInjector;

/**
 * Factory implementation for SettingsCarFragment.
 * Injects the fragment's members using the given container.
 */
public final class SettingsCarFragmentFactory implements a_2<SettingsCarFragment> {
  private e_2<SettingsCarFragment> injector = new SettingsCarFragmentMembersInjector();

  @Override public boolean a() {
    return false;
  }

  @Override public boolean b() {
    return false;
  }

  /**
   * Returns the container unchanged; c still routes through this method before injecting.
   */
  @Override public f_2 d(f_2 container) {
    return container;
  }

  /**
   * Each call builds a new fragment and injects its members before returning it, so callers never
   * get an uninjected instance.
   */
  @Override public SettingsCarFragment c(f_2 container) {
    container = d(container);
    SettingsCarFragment target = new SettingsCarFragment();
    injector.a(target, container);
    return target;
  }
}
