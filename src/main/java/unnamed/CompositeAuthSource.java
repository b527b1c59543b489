/*
 * Combines several MaybeProvider sources into one provider. fetch asks every source with the same
 * filter, gives the collected Maybes to Maybe.h and returns the result of v on that.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.Maybe;

import java.util.List;

public final class CompositeAuthSource implements MaybeProvider {
    public final List sources;

    public CompositeAuthSource(List sources) {
        // The list is copied, so later changes to the caller's list do not change which sources
        // are asked.
        this.sources = CollectionsKt.toList((Iterable) sources);
    }

    public static Maybe fetchFrom(BannerAdConfig filter, MaybeProvider source) {
        return source.fetch(filter);
    }

    @Override
    public Maybe fetch(BannerAdConfig filter) {
        return Maybe.h(IterableExtKt.flatMapIterable((Iterable) sources, item -> fetchFrom(filter, (MaybeProvider) item))).v();
    }
}
