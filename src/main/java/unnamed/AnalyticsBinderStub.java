/*
 * Adapts the AnalyticsServiceBase entry points onto an AnalyticsApi. Every call is forwarded to
 * the delegate with the same arguments, and its return value comes back unchanged. The only state
 * is the delegate given at construction, so behavior, threading and failures all come from it.
 * Just setCurrentScreen and setUserProperty alter an argument on the way through: each turns a
 * ClientIdentity into the object returned by ImageLoader3.unwrap, and keeps null as null.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AnalyticsBinderStub extends AnalyticsServiceBase {
  /**
   * Receives every forwarded call; a null delegate makes each method throw NullPointerException.
   */
  public final AnalyticsApi delegate;

  public AnalyticsBinderStub(AnalyticsApi delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void logEvent(String origin, String name, Bundle params) {
    delegate.logEvent(origin, name, params);
  }

  @Override
  public final void performAction(Bundle bundle) {
    delegate.performAction(bundle);
  }

  @Override
  public final void setConditionalUserProperty(Bundle bundle) {
    delegate.setConditionalUserProperty(bundle);
  }

  @Override
  public final void endAdUnitExposure(String name) {
    delegate.endAdUnitExposure(name);
  }

  @Override
  public final void setCurrentScreen(ClientIdentity clientIdentity, String origin, String clickOrigin) {
    // The unwrapped object is cast to Activity, so anything else fails with ClassCastException
    // before the delegate is reached; a null identity skips unwrapping and passes null.
    Activity activity = clientIdentity != null ? (Activity) ImageLoader3.unwrap(clientIdentity) : null;
    delegate.setCurrentScreen(activity, origin, clickOrigin);
  }

  @Override
  public final void clearConditionalUserProperty(String origin, String name, Bundle params) {
    delegate.clearConditionalUserProperty(origin, name, params);
  }

  @Override
  public final Bundle performActionWithResponse(Bundle bundle) {
    return delegate.performActionWithResponse(bundle);
  }

  @Override
  public final int getMaxUserProperties(String name) {
    return delegate.getMaxUserProperties(name);
  }

  @Override
  public final void setConsent(Bundle bundle) {
    delegate.setConsent(bundle);
  }

  @Override
  public final void setUserProperty(String appId, String origin, ClientIdentity clientIdentity) {
    // Unlike setCurrentScreen, the unwrapped value is passed on as a plain Object with no cast, so
    // any type reaches the delegate.
    Object s = clientIdentity != null ? ImageLoader3.unwrap(clientIdentity) : null;
    delegate.setUserProperty(appId, origin, s);
  }

  @Override
  public final List getConditionalUserProperties(String origin, String conditionalUserProperties) {
    return delegate.getConditionalUserProperties(origin, conditionalUserProperties);
  }

  @Override
  public final void beginAdUnitExposure(String name) {
    delegate.beginAdUnitExposure(name);
  }

  @Override
  public final Map getUserProperties(String userProperties, String conditionalUserProperties, boolean b) {
    return delegate.getUserProperties(userProperties, conditionalUserProperties, b);
  }

  @Override
  public final long generateEventId() {
    return delegate.generateEventId();
  }

  @Override
  public final String getAppIdOrigin() {
    return delegate.getAppIdOrigin();
  }

  @Override
  public final String getAppInstanceId() {
    return delegate.getAppInstanceId();
  }

  @Override
  public final String getCurrentScreenClass() {
    return delegate.getCurrentScreenClass();
  }

  @Override
  public final String getCurrentScreenName() {
    return delegate.getCurrentScreenName();
  }

  @Override
  public final String getGmpAppId() {
    return delegate.getGmpAppId();
  }
}
