package app.storage;

import m7.a_2;
import m7.f_2;

public final class CarStorageFactory implements a_2<DelegatingCarStorage> {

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
     * Each call wraps the CarStorage obtained from the container in a new DelegatingCarStorage.
     */
    @Override
    public DelegatingCarStorage c(f_2 container) {
        f_2 c = d(container);
        CarStorage storage = c.a(CarStorage.class);
        return new DelegatingCarStorage(storage);
    }
}
