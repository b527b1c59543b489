/*
 * Collects the distinct root views of attached ad session views and passes each one to a tracking
 * callback along with the wrapped delegate tracker. getRootViews reads sessions from the current
 * ViewTracker and returns the roots ordered by ascending Z. track walks that list in order, so
 * roots with lower Z are reported first.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewTreeCollector implements ImpressionTracker2 {
    public final ImpressionTracker2 delegate;

    public ViewTreeCollector(ImpressionTracker2 tracker) {
        this.delegate = tracker;
    }

    @Override
    public JSONObject buildJson(View view) {
        // Every call yields the same shape: a zero rect built by RectJson with
        // HdmiAudioState.state() added.
        JSONObject json = RectJson.create(0, 0, 0, 0);
        RectJson.put(json, HdmiAudioState.state());
        return json;
    }

    /**
     * Iterate over root views of all views of ad sessions.
     */
    @Override
    public void track(View v, JSONObject json, TrackingCallback callback, boolean includeRoot, boolean includeNotVisible) {
        ArrayList<View> views = getRootViews();
        Iterator<View> iterator = views.iterator();
        do {
            if (!iterator.hasNext()) {
                return;
            }

            View rootView = iterator.next();
            // The delegate is passed on rather than this collector, so the callback applies the
            // wrapped tracker to each root.
            callback.onTracked(rootView, delegate, json, includeNotVisible);

        } while(true);
    }

    public ArrayList getRootViews() {
        ArrayList rootViews = new ArrayList<>();
        ViewTracker tracker = ViewTracker.current();
        // With no current ViewTracker the list is empty, and track reports nothing.
        if (tracker == null) {
            return rootViews;
        }

        Collection<AdSession3> sessions = tracker.getSessions();
        int size = sessions.size() * 2 + 3;
        // IdentityHashMap dedupes roots by reference, so several sessions sharing one root add it
        // only once.
        IdentityHashMap<View, View> identityHashMap = new IdentityHashMap<>(size);
        for (AdSession3 session : sessions) {
            View view = session.getAdView();
            if (view != null && ViewUtils.isAttached(view)) {
                View rootView = view.getRootView();
                if (rootView == null || identityHashMap.containsKey(rootView)) {
                    continue;
                }

                identityHashMap.put(rootView, rootView);
                float rootViewZ = ViewUtils.getZ(rootView);
                int rootsCount = rootViews.size();
                // Insertion by Z steps back past every root with a strictly higher Z. For example,
                // Zs [0, 2, 5] and a new root at 3 stop at index 2, giving [0, 2, 3, 5]; roots
                // with equal Z keep their earlier order.
                for (int i = rootsCount; i > 0; i--) {
                    View otherRoot = (View) rootViews.get(i - 1);
                    float otherZ = ViewUtils.getZ(otherRoot);
                    if (otherZ <= rootViewZ) {
                        break;
                    }
                    rootsCount--;
                }

                rootViews.add(rootsCount, rootView);
            }
        }

        return rootViews;
    }
}
