/*
 * Keeps one ViewImpressionTracker per View and registers itself on each one. Impression events
 * from the trackers fan out to this object's listener set.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ImpressionTracker4 extends ListenerRegistry implements ImpressionListener {
    /**
     * WeakHashMap keys let an entry drop once its View is no longer strongly held elsewhere.
     */
    public final Map<View, ViewImpressionTracker> trackers = new WeakHashMap<>(1);
    public final Context context;
    public final AdCallback settings;

    public ImpressionTracker4(Context context, Set listeners, AdCallback settings) {
        super(listeners);
        this.context = context;
        this.settings = settings;
    }

    public final synchronized void trackView(View view) {
        ViewImpressionTracker tracker = (ViewImpressionTracker) this.trackers.get(view);
        // Calling trackView again for the same view reuses its tracker and only starts tracking
        // again.
        if (tracker == null) {
            tracker = new ViewImpressionTracker(this.context, view);
            tracker.register(this);
            this.trackers.put(view, tracker);
        }
        // Delayed tracking needs both settings.trackingEnabled and the VIEWABILITY_ENABLED flag,
        // and the delay comes from VIEWABILITY_DELAY.
        if (this.settings.trackingEnabled && ((Boolean) ConfigStore.getInstance().get(Flags2.VIEWABILITY_ENABLED)).booleanValue()) {
            tracker.startTrackingWithDelay(((Long) ConfigStore.getInstance().get(Flags2.VIEWABILITY_DELAY)).longValue());
        } else {
            tracker.startTracking();
        }
    }

    public final synchronized void untrackView(View view) {
        if (this.trackers.containsKey(view)) {
            ((ViewImpressionTracker) this.trackers.get(view)).unregister(this);
            this.trackers.remove(view);
        }
    }

    @Override
    public final synchronized void onImpression(ImpressionEvent event) {
        notifyListeners(new ObjectConsumer(event));
    }
}
