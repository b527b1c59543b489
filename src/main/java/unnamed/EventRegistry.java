/*
 * Base media source that tracks child sources under caller-chosen ids and forwards their events to
 * subclasses. onPrepare must run before register, because register attaches listeners on the
 * handler that onPrepare creates. Each Registration keeps a source, its callback and its listener,
 * so start, stop, onDisabled and onReleased can act on every child. onReleased also empties the
 * map.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public abstract class EventRegistry extends BaseSource {
    /**
     * Set in onPrepare and handed to each child's prepareSourceInternal.
     */
    public SessionEventListener eventListener;
    public Handler handler;
    /**
     * Maps each id to its Registration. register accepts each id only once until the map is
     * cleared.
     */
    public final HashMap registrations = new HashMap();

    /**
     * Default hook that returns no flags; subclasses may override it.
     */
    public int getDefaultFlags(Object obj, int i) {
        return 0;
    }

    /**
     * Default hook that returns the position unchanged, so 5000 stays 5000.
     */
    public long getPositionOffset(Object obj, long j, PlaybackPosition playbackPosition) {
        return j;
    }

    public abstract void onSourceEvent(Object obj, MediaSourceHost mediaSourceHost, ResultHolder2 resultHolder2);

    public abstract PlaybackPosition transformEvent(Object obj, PlaybackPosition playbackPosition);

    public final void register(Object obj, MediaSourceHost mediaSourceHost) {
        // Registering an id that is already in the map trips this assertion before any listener is
        // attached.
        Assertions2.check(!this.registrations.containsKey(obj));
        // The callback captures the id, so onSourceEvent can tell which child sent the event.
        ImmersiveStateCallback callback = (mediaSourceHost2, resultHolder2) -> {
            onSourceEvent(obj, mediaSourceHost2, resultHolder2);
        };
        RegistrationListener registrationListener = new RegistrationListener(this, obj);
        this.registrations.put(obj, new Registration(mediaSourceHost, callback, registrationListener));
        Handler handler = this.handler;
        // If onPrepare has not yet created the handler, this throws NullPointerException before
        // any listener is added.
        handler.getClass();
        mediaSourceHost.addMediaListener(handler, registrationListener);
        Handler handler2 = this.handler;
        handler2.getClass();
        mediaSourceHost.addAnalyticsListener(handler2, registrationListener);
        mediaSourceHost.prepareSourceInternal(callback, this.eventListener, getSessionId());
        // When preload is not enabled, the preload callback is removed here; start() adds it for
        // every registration.
        if (isPreloadEnabled()) {
            return;
        }
        mediaSourceHost.removeCallback(callback);
    }

    @Override // unnamed.BaseSource
    public void onDisabled() {
        // Releases each child source but keeps the registrations in the map.
        Iterator it = this.registrations.values().iterator();
        while (it.hasNext()) {
            ((Registration) it.next()).source.releaseSource();
        }
    }

    @Override // unnamed.BaseSource
    public final void start() {
        // Adds each registration's callback to its source as a preload callback.
        for (Registration preloadCallback : (Collection<Registration>) this.registrations.values()) {
            preloadCallback.source.addPreloadCallback(preloadCallback.callback);
        }
    }

    @Override // unnamed.BaseSource
    public final void stop() {
        for (Registration registration : (Collection<Registration>) this.registrations.values()) {
            registration.source.removeCallback(registration.callback);
        }
    }

    @Override // unnamed.BaseSource
    public void onPrepare(SessionEventListener eventListener) {
        this.eventListener = eventListener;
        this.handler = AndroidVersion.createHandler(null);
    }

    @Override // unnamed.BaseSource
    public void onReleased() {
        for (Registration registration : (Collection<Registration>) this.registrations.values()) {
            registration.source.addCallback(registration.callback);
            // The handler-less addListener detaches the media listener that addMediaListener
            // attached; removeListener detaches the analytics one.
            registration.source.addListener(registration.listener);
            registration.source.removeListener(registration.listener);
        }
        // Because the map is cleared after the loop, a later register with the same id passes the
        // duplicate check.
        this.registrations.clear();
    }
}
