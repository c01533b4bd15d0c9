package v4;

import java.util.Iterator;
import java.util.List;

import p4.p_2;

/**
 * Static shortcuts that forward each argument unchanged to h_2, f_2 or j_2.
 */
public final class e_2 extends j_2 {
    public static b_2 c(Iterator items) {
        return h_2.c(items);
    }

    public static b_2 b(p_2 source) {
        return f_2.b(source);
    }

    public static List f(b_2 wrapper) {
        return j_2.f(wrapper);
    }
}
