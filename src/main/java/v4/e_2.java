package v4;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Static shortcuts that forward each argument unchanged to SequencesKt.
 */
public final class e_2 {
    public static Sequence c(Iterator items) {
        return SequencesKt.asSequence(items);
    }

    public static Sequence b(Function2 source) {
        return SequencesKt.sequence(source);
    }

    public static List f(Sequence wrapper) {
        return SequencesKt.toList(wrapper);
    }
}
