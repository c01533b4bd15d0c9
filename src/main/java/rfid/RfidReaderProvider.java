/*
 * Creates the reader for Toothpick and passes its five dependencies to the constructor in its
 * order: transport, state source, lock status, settings, storage. getTargetScope returns the root
 * scope, so the instance and everything it needs come from the top of the scope tree.
 */
package rfid;

import app.bluetooth.server.CompositeServer;
import app.bluetooth2.DelegatingStateSource;
import app.settings.ServiceSettingsDelegate;
import app.storage.DelegatingCarStorage;

import toothpick.Factory;
import toothpick.Scope;

import screen.StatusProvider;

/**
 * Builds the reader from a container. All five constructor dependencies are looked up in the
 * container returned by getTargetScope, not in the one passed to createInstance.
 */
public final class RfidReaderProvider implements Factory<RfidReaderImpl> {

    @Override
    public boolean hasScopeAnnotation() {
        return true;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope container) {
        return container.getRootScope();
    }

    @Override
    public RfidReaderImpl createInstance(Scope container) {
        Scope container1 = getTargetScope(container);
        CompositeServer compositeServer = container1.getInstance(CompositeServer.class);
        DelegatingStateSource delegatingStateSource = container1.getInstance(DelegatingStateSource.class);
        StatusProvider statusProvider = container1.getInstance(StatusProvider.class);
        return new RfidReaderImpl(compositeServer, delegatingStateSource, statusProvider, container1.getInstance(ServiceSettingsDelegate.class), container1.getInstance(DelegatingCarStorage.class));
    }
}
