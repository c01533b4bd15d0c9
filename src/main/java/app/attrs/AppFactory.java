/*
 * Builds App instances for the toothpick scope it is handed: createInstance calls App's
 * no-argument constructor, then the shared AppMembersInjector fills the new object's members from
 * that same scope.
 */
package app.attrs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.App;
import ru.dranovik.tag.AppMembersInjector;

public final class AppFactory implements Factory<App> {

    private MemberInjector<App> injector = new AppMembersInjector();

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope container) {
        return container;
    }

    @Override
    public App createInstance(Scope container) {
        Scope localContainer = getTargetScope(container);

        App instance = new App();
        // getTargetScope returns the container unchanged, so members resolve from the caller's
        // scope; both annotation flags are false.
        injector.inject(instance, localContainer);

        return instance;
    }
}
