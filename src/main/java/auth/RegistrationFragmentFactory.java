package auth;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.auth.RegistrationFragment;
import ru.dranovik.tag.ui.screens.auth.RegistrationFragmentInjector;

/**
 * Factory implementation for RegistrationFragment.
 * Injects the fragment's members using the given container.
 */
public final class RegistrationFragmentFactory implements Factory<RegistrationFragment> {
  private MemberInjector<RegistrationFragment> injector = new RegistrationFragmentInjector();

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
  @Override public RegistrationFragment createInstance(Scope container) {
    container = getTargetScope(container);
    RegistrationFragment target = new RegistrationFragment();
    injector.inject(target, container);
    return target;
  }
}
