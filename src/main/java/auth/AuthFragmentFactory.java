package auth;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.auth.AuthFragment;
import ru.dranovik.tag.ui.screens.auth.AuthFragmentInjector;

/**
 * Factory implementation for AuthFragment.
 * Injects the fragment's members using the given container.
 */
public final class AuthFragmentFactory implements Factory<AuthFragment> {
  private MemberInjector<AuthFragment> injector = new AuthFragmentInjector();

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
  @Override public AuthFragment createInstance(Scope container) {
    container = getTargetScope(container);
    AuthFragment target = new AuthFragment();
    injector.inject(target, container);
    return target;
  }
}
