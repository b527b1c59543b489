package unnamed;

import java.util.Collection;
import java.util.Map;

import kotlin.sequences.Sequence;

public abstract class SequenceUtils2 {
    /**
     * A null collection gives an empty sequence, never null.
     */
    public static final Sequence asSequenceOrEmpty(Collection collection) {
        Sequence sequence = null;
        if (collection != null) {
            sequence = CollectionUtilsKt.asSequence((Iterable) collection);
        }
        return sequence == null ? IteratorExtensions.emptySequence() : sequence;
    }

    /**
     * A null map gives an empty sequence.
     */
    public static final Sequence entriesAsSequence(Map map) {
        return asSequenceOrEmpty(map != null ? map.entrySet() : null);
    }

    /**
     * A null value gives an empty sequence, otherwise a one-element sequence.
     */
    public static final Sequence asSingleSequence(Object obj) {
        return obj != null ? IteratorExtensions.sequenceOf(obj) : IteratorExtensions.emptySequence();
    }
}
