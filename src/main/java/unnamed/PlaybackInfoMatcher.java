/*
 * Shared stateless predicate that keeps only MediaPlayerContext items when filtering an event
 * context sequence.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PlaybackInfoMatcher implements Function1 {
    public static final PlaybackInfoMatcher INSTANCE = new PlaybackInfoMatcher();

    @Override
    public final Boolean invoke(Object it) {
        return Boolean.valueOf(it instanceof MediaPlayerContext);
    }
}
