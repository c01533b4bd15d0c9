package service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.service.TagService;

/**
 * Factory implementation for TagService.
 * Injects the service's members using the given container.
 */
public final class TagServiceFactory implements Factory<TagService> {
  private MemberInjector<TagService> injector = new TagServiceInjector();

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
   * Each call builds a new service and injects its members before returning it, so callers never
   * get an uninjected instance.
   */
  @Override public TagService createInstance(Scope container) {
    container = getTargetScope(container);
    TagService target = new TagService();
    injector.inject(target, container);
    return target;
  }
}
