package app.bluetooth.server;

import m7.a_2;
import m7.f_2;

public final class FakeServerProvider implements a_2<FakeServer> {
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
     * Every call builds a new FakeServer, so each instance has its own tag list and its own
     * one-time password prompt.
     */
    @Override
    public FakeServer c(f_2 container) {
        return new FakeServer();
    }
}
