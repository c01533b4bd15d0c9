package rfid;

import app.bluetooth.server.CompositeServer;
import app.bluetooth2.DelegatingStateSource;
import app.settings.ServiceSettingsDelegate;
import app.storage.DelegatingCarStorage;

import m7.a_2;
import m7.f_2;

import screen.StatusProvider;

/**
 * Builds the reader from a container. All five constructor dependencies are looked up in the
 * container returned by d, not in the one passed to c.
 */
public final class RfidReaderProvider implements a_2<RfidReaderImpl> {

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public f_2 d(f_2 container) {
        return container.b();
    }

    @Override
    public RfidReaderImpl c(f_2 container) {
        f_2 container1 = d(container);
        CompositeServer compositeServer = container1.a(CompositeServer.class);
        DelegatingStateSource delegatingStateSource = container1.a(DelegatingStateSource.class);
        StatusProvider statusProvider = container1.a(StatusProvider.class);
        return new RfidReaderImpl(compositeServer, delegatingStateSource, statusProvider, container1.a(ServiceSettingsDelegate.class), container1.a(DelegatingCarStorage.class));
    }
}
