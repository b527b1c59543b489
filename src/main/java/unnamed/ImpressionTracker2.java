/*
 * Contract for building a JSON description of a view and tracking it; the result is reported
 * through a callback that receives the tracker and the JSON.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public interface ImpressionTracker2 {

    interface TrackingCallback {
        void onTracked(View view, ImpressionTracker2 impressionTracker, JSONObject jSONObject, boolean z);
    }

    JSONObject buildJson(View view);

    void track(View view, JSONObject jSONObject, TrackingCallback trackingCallback, boolean z, boolean z2);
}
