/*
 * Declares a sink for named JSON events, session starts and user properties.
 */
package unnamed;

import org.json.JSONObject;

public interface AnalyticsLogger {
    void logEvent(String str, JSONObject jSONObject);

    void onNewSession(String str);

    void setUserProperty(String str, String str2);
}
