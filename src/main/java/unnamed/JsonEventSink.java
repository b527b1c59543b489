/*
 * Combines the analytics and session listener contracts in one interface, redeclaring their
 * session, user property and JSON event methods.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonEventSink extends AnalyticsLogger, SessionEventListener {
    @Override
    void onNewSession(String sessionId);

    @Override
    void setUserProperty(String name, String value);

    @Override
    void trackEventWithData(String eventType, JSONObject eventSource);
}
