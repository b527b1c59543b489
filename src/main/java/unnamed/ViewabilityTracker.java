/*
 * Walks the root views of active ad sessions and passes each one, in ascending Z order, to the
 * binder along with the wrapped collector. A session counts only if its ad view is attached and
 * shown and no view on its path upward has zero alpha. Roots shared by several sessions are
 * visited once. collectSignals builds a JSON object with a no-output-device flag taken from the
 * audio route state.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewabilityTracker implements ImpressionTracker3 {
    public final ImpressionTracker3 collector;

    public ViewabilityTracker(ImpressionTracker3 collector) {
        this.collector = collector;
    }

    @Override
    public final void recordImpression(
            final View view,
            JSONObject data,
            JsonViewBinder binder,
            boolean isPreImpression,
            boolean reportViewState) {
        List<View> views = getRootViewsSortedByZ();
        for (int i = 0, size = views.size(); i < size; i++) {
            View view1 = views.get(i);
            binder.bindView(view1, collector, data, reportViewState);
        }
    }

    // Collects the distinct root views of visible sessions, ordered by ascending Z.
    private List<View> getRootViewsSortedByZ() {
        List<View> sortedViews = new ArrayList<>();

        ActiveSessionRegistry activeSessionRegistry = ActiveSessionRegistry.getInstance();
        if (activeSessionRegistry == null) {
            return sortedViews;
        }

        Collection<FriendlyAdSession> sessions = activeSessionRegistry.getSessions();
        // Keys compare by reference, so a root reached from several sessions is added once; the
        // capacity is sized from the session count.
        IdentityHashMap<View, View> viewMap = new IdentityHashMap<>(sessions.size() * 2 + 3);

        for (FriendlyAdSession session : sessions) {
            View sessionAdView = session.getAdView();
            if (sessionAdView == null || !sessionAdView.isAttachedToWindow() || !sessionAdView.isShown()) {
                continue;
            }

            View currentView = sessionAdView;
            boolean hasHiddenView = false;
            while (currentView != null) {
                // Alpha is checked on the ad view and on each ancestor; a single fully transparent
                // level excludes the ad even when isShown is true.
                if (currentView.getAlpha() == 0f) {
                    hasHiddenView = true;
                    break;
                }
                ViewParent parent = currentView.getParent();
                currentView = parent instanceof View ? (View) parent : null;
            }

            if (hasHiddenView) {
                continue;
            }

            View rootView = sessionAdView.getRootView();
            // put returns null only on the first insertion, so only a new root enters the sorted
            // list.
            if (rootView != null && viewMap.put(rootView, rootView) == null) {

                float newViewZ = rootView.getZ();
                int insertIndex = sortedViews.size();
                // Insertion sort that steps left past roots with higher Z, so roots with equal Z
                // keep their arrival order. For example, Zs [0, 4] with a new Z of 2 land it at
                // index 1.
                while (insertIndex > 0 &&
                        sortedViews.get(insertIndex - 1).getZ() > newViewZ) {
                    insertIndex--;
                }

                sortedViews.add(insertIndex, rootView);
            }
        }

        return sortedViews;
    }

    @Override
    public final JSONObject collectSignals(View view) {
        JSONObject jsonObject = JsonFactory.create(
                0, 0, 0, 0);

        int enumCheck = AudioRouteStore.getOutputState();
        // A state of 0 throws NullPointerException; state 1 sets noOutputDevice to true, and any
        // other state sets it to false.
        if (enumCheck == 0) {
            throw new NullPointerException();
        }
        boolean noOutputDevice = enumCheck - 1 == 0;

        try {
            jsonObject.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            LogUtil.error("Error with setting output device status", e);
        }

        return jsonObject;
    }
}
