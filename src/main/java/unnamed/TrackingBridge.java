/*
 * Interface for a tracking session: reading session info, attaching a view, tracking typed events
 * with parameters and a state code, logging, clearing, and an activity check.
 */
package unnamed;

import android.view.View;

import java.util.Map;

public interface TrackingBridge {
    abstract ParcelableData getSessionInfo();

    abstract void attachView(View view);

    abstract void trackEvent(String type, Map params, int trackState);

    void logMessage(String message);

    void clearSession();

    boolean isActive();
}
