package base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.base.AppActivity;

/**
 * Factory implementation for AppActivity.
 * Injects the activity's members using the given container.
 */
public final class AppActivityFactory implements Factory<AppActivity> {
  private MemberInjector<AppActivity> injector = new AppActivityInjector();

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
   * Each call builds a new activity and injects its members before returning it, so callers never
   * get an uninjected instance.
   */
  @Override public AppActivity createInstance(Scope container) {
    container = getTargetScope(container);
    AppActivity target = new AppActivity();
    injector.inject(target, container);
    return target;
  }
}
