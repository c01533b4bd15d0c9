package keys;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class OwnTagIdStoreFactory implements Factory<OwnTagIdStore> {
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
        // One instance in the root scope, so the own tag id is taken and stored once.
        return parentContainer.getRootScope();
    }

    @Override
    public OwnTagIdStore createInstance(Scope container) {
        Scope resolvedContainer = getTargetScope(container);
        return new OwnTagIdStore(resolvedContainer.getInstance(Context.class));
    }
}
