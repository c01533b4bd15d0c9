/*
 * Toothpick factory that builds a new HelpFragment on every createInstance call and fills its
 * injected members from the requesting scope.
 */
package app.help;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.tag.ui.screens.help.HelpFragment;
import ru.dranovik.tag.ui.screens.help.HelpFragmentInjector;

public final class HelpFragmentProvider implements Factory<HelpFragment> {
    private MemberInjector<HelpFragment> injector = new HelpFragmentInjector();

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope parentContainer) {
        return parentContainer;
    }

    @Override
    public HelpFragment createInstance(Scope container) {
        Scope resolvedContainer = getTargetScope(container);
        HelpFragment helpFragment = new HelpFragment();
        // Members are injected before the fragment is returned, so callers receive it with its
        // dependencies set; they come from the requesting scope, not the root.
        injector.inject(helpFragment, resolvedContainer);

        return helpFragment;
    }
}
