package main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.main.MainFragment;
import ru.dranovik.tag.ui.screens.main.MainFragmentInjector;

/**
 * Factory implementation for MainFragment.
 * Injects the fragment's members using the given container.
 */
public final class MainFragmentFactory implements Factory<MainFragment> {
  private MemberInjector<MainFragment> injector = new MainFragmentInjector();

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
  @Override public MainFragment createInstance(Scope container) {
    container = getTargetScope(container);
    MainFragment target = new MainFragment();
    injector.inject(target, container);
    return target;
  }
}
