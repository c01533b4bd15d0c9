package app.storage;

import m7.a_2;
import m7.f_2;

public final class NullCarStorageFactory implements a_2<NullCarStorage> {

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
     * Ignores the container and returns a fresh NullCarStorage on every call.
     */
    @Override
    public NullCarStorage c(f_2 container) {
        return new NullCarStorage();
    }
}
