/*
 * Implements RumEventLogger with no effect: getAttributes returns an empty map,
 * getSyntheticsReporter returns null, and each other method at most checks some arguments with
 * getClass, throwing NullPointerException on null, then returns. The arguments left unchecked
 * accept null.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class NoOpRumLogger implements RumEventLogger {
  @Override
  public Map getAttributes() {
    return MapUtils2.emptyMap();
  }

  @Override
  public SyntheticsResultReporter getSyntheticsReporter() {
    // Callers must handle null here, as no reporter exists.
    return null;
  }

  @Override
  public void resetSession() {}

  @Override
  public void stopSession() {}

  @Override
  public void sendEvent(final AnalyticsEvent2 event) {
    // Rejects a null event, then does nothing else.
    event.getClass();
  }

  @Override
  public void stopTracking(final Object log, Map attributes) {
    log.getClass();
    attributes.getClass();
  }

  @Override
  public void startTracking(final Object log, String message, final Map attributes) {
    log.getClass();
    message.getClass();
    attributes.getClass();
  }

  @Override
  public void addStacktrace(final String message, String stacktrace) {
    message.getClass();
    stacktrace.getClass();
  }

  @Override
  public void stopWithError(final ContentKey key, final Integer segmentIndex, final String type, final ReportSource source, final Throwable throwable, final Map attributes) {
    key.getClass();
    type.getClass();
    source.getClass();
    throwable.getClass();
    attributes.getClass();
  }

  @Override
  public void reportMessage(final String url, final ReportSource source, final String kind, final Map attributes) {
    url.getClass();
    source.getClass();
    attributes.getClass();
  }

  @Override
  public void reportError(final String url, final ReportSource source, final Throwable throwable, final Map attributes) {
    url.getClass();
    source.getClass();
    attributes.getClass();
  }

  @Override
  public void reportErrorWithDetails(final String message, final ReportSource source, final Throwable throwable, final List userSuggestions) {
    message.getClass();
    source.getClass();
    throwable.getClass();
    userSuggestions.getClass();
  }

  @Override
  public void stopReporting(final String url, final com.datadog.android.rum.internal.monitor.a monitor) {
    url.getClass();
    monitor.getClass();
  }

  @Override
  public void startReporting(final String sessionName, final com.datadog.android.rum.internal.monitor.a reportingTarget) {
    sessionName.getClass();
    reportingTarget.getClass();
  }

  @Override
  public void stopResource(final ContentKey key, final Integer segmentIndex, final Long frame, final ResourceReference resourceReference, final Map attributes) {
    key.getClass();
    resourceReference.getClass();
    attributes.getClass();
  }

  @Override
  public void startView(final ViewReference viewReference, final String url, final Map attributes) {
    viewReference.getClass();
    url.getClass();
    attributes.getClass();
  }

  @Override
  public void updateView(final ViewReference viewReference, final String action, final Map attributes) {
    viewReference.getClass();
    action.getClass();
    attributes.getClass();
  }

  @Override
  public void stopView(final ViewReference reference, final String timing, final Map attributes) {
    reference.getClass();
    timing.getClass();
    attributes.getClass();
  }

  @Override
  public void addTelemetry(final ContentKey key, final TelemetryType type, final String message, final Map info) {
    key.getClass();
    type.getClass();
    message.getClass();
    info.getClass();
  }

  @Override
  public void addTiming(final long time, final String timing){
    timing.getClass();
  }

  @Override
  public void flush(){
  }
}
