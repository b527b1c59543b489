/*
 * Host of a current media player handle. Implementers must supply currentMediaPlayer, observeState
 * and setMuted. events defaults to an Observable that completes with no items, and release
 * defaults to doing nothing.
 */
package unnamed;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface MediaPlayerHost {
    /**
     * Bit 1 of mask replaces id with null. A non-null superCall goes to UnsupportedCalls.fail and
     * yields null.
     */
    static MediaPlayerHandle currentMediaPlayer$default(MediaPlayerHost host, String id, int mask, Object superCall) {
        if (superCall == null) {
            return host.currentMediaPlayer((mask & 1) != 0 ? null : id);
        }
        UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: currentMediaPlayer");
        return null;
    }

    default Observable events() {
        Observable empty = Observable.empty();
        return empty;
    }

    default void release() {
    }

    MediaPlayerHandle currentMediaPlayer(String id);

    Observable observeState(String str, String str2, Map map, WeakReference weakReference, int i);

    void setMuted(boolean z);
}
