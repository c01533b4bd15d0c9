package app.storage;

import k3.e_2;
import m7.a_2;
import m7.f_2;

public final class SecureCarStorageFactory implements a_2<SecureCarStorage> {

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
     * Each call builds a new SecureCarStorage, which loads pref_cars again and keeps its own
     * in-memory list.
     */
    @Override
    public SecureCarStorage c(f_2 container) {
        f_2 c = d(container);
        e_2 prefs = c.a(e_2.class);
        return new SecureCarStorage(prefs);
    }
}
