/*
 * Callback contract that binds a view from a JSON object, an impression tracker and an enabled
 * flag.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public interface JsonViewBinder {
   void bindView(View view, ImpressionTracker3 tracker, JSONObject json, boolean enabled);
}
