package app.attrs;

import m7.a_2;
import m7.e_2;
import m7.f_2;

import ru.dranovik.tag.App;
import ru.dranovik.tag.AppMembersInjector;

public final class AppFactory implements a_2<App> {

    private e_2<App> injector = new AppMembersInjector();

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean b() {
        return false;
    }

    /**
     * Passes the container through unchanged.
     */
    @Override
    public f_2 d(f_2 container) {
        return container;
    }

    /**
     * Makes a fresh App on every call and fills its members through the injector.
     */
    @Override
    public App c(f_2 container) {
        f_2 localContainer = d(container);

        App instance = new App();
        injector.a(instance, localContainer);

        return instance;
    }
}
