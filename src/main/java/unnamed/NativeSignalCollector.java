/*
 * Drives a target object entirely through reflection, invoking its methods lcs, init, close, xss
 * and he by name. Every method that touches the target is synchronized, so calls on one collector
 * never overlap. The three collect methods each fill a map from tokenProvider with a mode key f
 * ("c", "v" or "q") plus the context and, where given, the view and activity. They send that map
 * through computeSignals and return the bytes as a string from encodeBase64. Failures in the
 * lifecycle and touch calls become a SignalCollectionException carrying a numeric code, while
 * computeSignals logs the error and returns null instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class NativeSignalCollector implements SignalCollector {

  public final Object target;
  public final MapProvider2 tokenProvider;
  public final EventLogger logger;
  public final SignalsConfig signalsProvider;

  public NativeSignalCollector(final Object target, final SignalsConfig signalsProvider, final MapProvider2 tokenProvider, final EventLogger logger) {
    this.target = target;
    this.signalsProvider = signalsProvider;
    this.tokenProvider = tokenProvider;
    this.logger = logger;
  }

  /**
   * A null input gives a null output, so a failed computeSignals ends as a null string. Otherwise
   * the bytes are wrapped in a ListConfigMessage of type 5 before encoding.
   */
  public static String encodeBase64(final byte[] data) {
    if (data == null) {
      return null;
    }

    final ListConfigBuilder builder = ListConfigMessage.newBuilder();
    builder.setType(5);
    builder.setPayload(nkr.H(data, 0, data.length));
    return Base64.encodeToString(((ListConfigMessage) builder.g()).c(), 11);
  }

  public final synchronized int getCollectionState() throws SignalCollectionException {
    try {
      // getDeclaredMethod searches only the target's own class, not its superclasses. A missing
      // method, a thrown error or a null result all end as code 2006.
      final Method method = target.getClass().getDeclaredMethod("lcs");
      return (Integer) method.invoke(target);
    } catch (Exception e) {
      throw new SignalCollectionException(2006, e);
    }
  }

  public final SignalsConfig getSignalsProvider() {
    return signalsProvider;
  }

  public final synchronized void closeNative() throws SignalCollectionException {
    try {
      final long startTime = System.currentTimeMillis();
      final Method method = target.getClass().getDeclaredMethod("close");
      method.invoke(target);
      // This is reached only when close returns normally, so a failed close is never timed.
      logger.logDuration(3001, System.currentTimeMillis() - startTime);
    } catch (Exception e) {
      throw new SignalCollectionException(2003, e);
    }
  }

  public final synchronized boolean initNative() throws SignalCollectionException {
    try {
      final Method method = target.getClass().getDeclaredMethod("init");
      // A null or non-Boolean result fails the cast and is reported as code 2001.
      return (boolean) method.invoke(target);
    } catch (Exception e) {
      throw new SignalCollectionException(2001, e);
    }
  }

  // The first map is not forwarded; the target always receives null in its place.
  public final synchronized byte[] computeSignals(
      final Map<String, Object> extras,
      final Map<String, Object> properties) {
    // This start time is used only for the error log; a successful call records no duration.
    final long startTime = System.currentTimeMillis();

    try {
      final Method method = target.getClass().getDeclaredMethod("xss", Map.class, Map.class);
      return (byte[]) method.invoke(target, null, properties);
    } catch (Exception e) {
      logger.logError(2007, System.currentTimeMillis() - startTime, e);
      return null;
    }
  }

  @Override
  public final synchronized String collectClickSignals(Context context, String appId, String data, View view, Activity activity) {
    final var properties = tokenProvider.newClickMap();
    properties.put("f", "c");
    properties.put("ctx", context);
    // Only the click map carries cs, which holds the caller's data string.
    properties.put("cs", data);
    properties.put("aid", null);
    properties.put("view", view);
    properties.put("act", activity);
    return encodeBase64(computeSignals(null, properties));
  }

  @Override
  public final synchronized String collectViewSignals(Context context, String appId, View view, Activity activity) {
    final var properties = tokenProvider.newViewMap();
    properties.put("f", "v");
    properties.put("ctx", context);
    properties.put("aid", null);
    properties.put("view", view);
    properties.put("act", activity);
    return encodeBase64(computeSignals(null, properties));
  }

  @Override
  public final synchronized String collectQuerySignals(Context context, String appId) {
    final var properties = tokenProvider.newQueryMap();
    properties.put("f", "q");
    properties.put("ctx", context);
    properties.put("aid", null);
    return encodeBase64(computeSignals(null, properties));
  }

  @Override
  public final synchronized void handleTouchEvent(String appId, MotionEvent motionEvent) throws SignalCollectionException {
    try {
      final long startTime = System.currentTimeMillis();
      final Method method =
          target
              .getClass()
              .getDeclaredMethod("he", Map.class);

      final Map<String, Object> properties = new HashMap<>();
      // A fresh Throwable captures the current call stack and is sent along with the event.
      properties.put("t", new Throwable());
      properties.put("aid", null);
      properties.put("evt", motionEvent);
      method.invoke(target, properties);
      logger.logDuration(3003, System.currentTimeMillis() - startTime);
    } catch (Exception e) {
      throw new SignalCollectionException(2005, e);
    }
  }

}
