/*
 * Null-tolerant helpers that turn a collection, a map's entries or a single object into a Kotlin
 * Sequence, giving an empty sequence whenever the input is null.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.Map;

import kotlin.sequences.Sequence;

public abstract class SequenceUtils2 {
    public static final Sequence asSequenceOrEmpty(Collection collection) {
        Sequence sequence = null;
        if (collection != null) {
            // asSequence wraps the collection lazily, so changes made to it before iteration are
            // visible.
            sequence = CollectionsKt.asSequence((Iterable) collection);
        }
        return sequence == null ? SequencesKt.emptySequence() : sequence;
    }

    public static final Sequence entriesAsSequence(Map map) {
        return asSequenceOrEmpty(map != null ? map.entrySet() : null);
    }

    public static final Sequence asSingleSequence(Object obj) {
        return obj != null ? SequencesKt.sequenceOf(obj) : SequencesKt.emptySequence();
    }
}
