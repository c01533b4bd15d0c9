package app.bluetooth.server;

import m7.a_2;
import m7.f_2;

public final class NoopServerProvider implements a_2<NoopServer> {

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public f_2 d(f_2 container) {
        return container;
    }

    /**
     * Every call yields a new NoopServer, and d returns the container unchanged.
     */
    @Override
    public NoopServer c(f_2 container) {
        return new NoopServer();
    }
}
