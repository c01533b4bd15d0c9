package app.storage;

import android.content.Context;
import m7.a_2;
import m7.f_2;

public final class RsaCipherFactory implements a_2<RsaCipher> {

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
     * Builds a new RsaCipher on every call, from the Context the container supplies. d returns the
     * container unchanged.
     */
    @Override
    public RsaCipher c(f_2 container) {
        f_2 c = d(container);
        Context context = c.a(Context.class);
        return new RsaCipher(context);
    }
}
