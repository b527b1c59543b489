/*
 * Wraps a context in a playback, cast-named or download callback object and passes each new object
 * to the inherited notifyListeners from ListenerRegistry.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class CallbackRegistry2 extends ListenerRegistry {
    /**
     * The set goes unchanged to ListenerRegistry, which decides how it is used.
     */
    public CallbackRegistry2(Set set) {
        super(set);
    }

    public final void attachPlaybackListener(Context context) {
        this.notifyListeners(new PlaybackListener5(context));
    }

    public final void attachCastListener(Context context) {
        this.notifyListeners(new ContextCallback(context));
    }

    public final void attachDownloadListener(Context context) {
        this.notifyListeners(new DownloadListener(context));
    }
}
