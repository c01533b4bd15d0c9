package screen;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class StatusProviderFactory implements Factory<StatusProvider> {
    @Override
    public boolean hasScopeAnnotation() {
        return true;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope parentContainer) {
        // One instance in the root scope: it registers its screen receiver once for the app's life.
        return parentContainer.getRootScope();
    }

    @Override
    public StatusProvider createInstance(Scope container) {
        Scope resolvedContainer = getTargetScope(container);
        return new StatusProvider(resolvedContainer.getInstance(Application.class));
    }
}
