/*
 * Collects handler functions that each turn an Associated value into a Completable, and runs them
 * together for one value. register adds a handler to an insertion-ordered set. mergeHandlers later
 * builds one Completable from every registered handler.
 */
package unnamed;

import com.evtetec.api.unison.raw.Associated;

import io.reactivex.Completable;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

/**
 * Holds handlers for an {@link Associated} value. When called, all handlers are invoked and merged into one
 * {@link Completable}; errors are turned into completion.
 */
public final class CompletableRegistry {

    /**
     * The LinkedHashSet keeps registration order and drops a handler equal to one already present.
     */
    public final Set handlers = new LinkedHashSet<>();

    public CompletableRegistry() {
    }

    public final void register(Function1 handler) {
        Intrinsics.checkNotNullParameter(handler, "");
        handlers.add(handler);
    }

    public final Completable mergeHandlers(Associated value) {
        Intrinsics.checkNotNullParameter(value, "");
        // The sequence is lazy, so handlers are invoked only when merge iterates it; with no
        // handlers, the merged Completable simply completes.
        Completable result = Completable.merge(SequencesKt.asIterable(SequencesKt.map(CollectionsKt.asSequence((Iterable) handlers),
                                                                                handler -> invokeHandler(value, (Function1) handler)))).onErrorComplete();
        Intrinsics.checkNotNullExpressionValue(result, "");
        return result;
    }

    public static Completable invokeHandler(Associated value, Function1 handler) {
        Intrinsics.checkNotNullParameter(handler, "");
        // The cast requires each handler to return a Completable; any other result throws
        // ClassCastException.
        return (Completable) handler.invoke(value);
    }

}
