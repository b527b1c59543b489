/*
 * Android IInterface for an analytics service. It covers logging events with Bundle parameters,
 * reading and setting user and conditional user properties, consent and default event parameters,
 * registering and unregistering listeners, and reading identifiers such as the app instance,
 * session and current screen.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;
import java.util.Map;

public interface IAnalyticsService2 extends IInterface {
    void resetData(String appId);

    int getMaxUserProperties(String appId);

    Bundle performAction(Bundle data);

    void registerListener(ClientIdentity typesListener, String packageName, String typesString);

    void logEventInternal(String origin, String event, Bundle params);

    void setConditionalUserProperty(Bundle userPropertyConfig);

    void unregisterListener(String origin, String name, ClientIdentity typesListener);

    long generateEventId();

    List getConditionalUserProperties(String originPrefix, String name);

    void setUserIdForTest(String id);

    Map getUserProperties(String name, String value, boolean sub);

    String getCurrentScreenClass();

    void setDefaultEventParameters(Bundle defaultEventParameters);

    String getAppInstanceId();

    void logEvent(String origin, String event, Bundle params);

    void setConsent(Bundle consent);

    String getSessionId();

    String getCurrentScreenName();

    String getGmpAppId();
}
