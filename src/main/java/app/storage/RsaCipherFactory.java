package app.storage;

import android.content.Context;
import toothpick.Factory;
import toothpick.Scope;

public final class RsaCipherFactory implements Factory<RsaCipher> {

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

    /**
     * Builds a new RsaCipher on every call, from the Context the container supplies. getTargetScope returns the
     * container unchanged.
     */
    @Override
    public RsaCipher createInstance(Scope container) {
        Scope c = getTargetScope(container);
        Context context = c.getInstance(Context.class);
        return new RsaCipher(context);
    }
}
