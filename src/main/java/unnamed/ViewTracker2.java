/*
 * Interface for turning a View into a JSONObject and walking a view with a visitor that is called
 * with a view, the tracker, a JSONObject and a flag.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public interface ViewTracker2 {
    JSONObject createJson(View view);

    void traverse(View view, JSONObject json, ViewTracker2.VisitorCallback visitorCallback, boolean flag, boolean otherFlag);

    public interface VisitorCallback {
        void visit(View view, ViewTracker2 tracker, JSONObject json, boolean flag);
    }

}
