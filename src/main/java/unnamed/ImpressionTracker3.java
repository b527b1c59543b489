package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * The signals returned by gatherViewSignals are passed into recordImpression.
 */
public interface ImpressionTracker3 {
    JSONObject gatherViewSignals(View view);
    void recordImpression(View view, JSONObject gatheredSignals, JsonViewBinder strategy, boolean applyImmediately, boolean trackingUrlsFirst);
}
