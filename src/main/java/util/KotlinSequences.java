/*
 * Gives Java callers raw-typed entry points to Kotlin sequences: wrap an iterator, build a lazy
 * sequence from a generator function, and collect a sequence into a list through SequencesKt.
 */
package util;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Static shortcuts that forward each argument unchanged to SequencesKt.
 */
public final class KotlinSequences {
    public static Sequence asSequence(Iterator items) {
        return SequencesKt.asSequence(items);
    }

    public static Sequence sequence(Function2 source) {
        return SequencesKt.sequence(source);
    }

    public static List toList(Sequence wrapper) {
        return SequencesKt.toList(wrapper);
    }
}
