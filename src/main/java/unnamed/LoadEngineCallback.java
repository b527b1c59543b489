/*
 * When the engine finishes loading, adds the elapsed time since owner.startTime to the owner's
 * shared latency list, logs it, and posts the engine's finishLoad to the main handler after a
 * delay read from config.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class LoadEngineCallback implements EngineLoadListener {

  public final LoadEngineState owner;

  public LoadEngineCallback(LoadEngineState owner) {
    this.owner = owner;
  }

  @Override
  public final void onEngineLoaded() {
    Clock c = SupplierCache.getClock();
    long time = c.currentTimeMillis();
    long startTime = owner.startTime;
    long latency = time - startTime;
    ArrayList latencies = owner.latencies;
    latencies.add(Long.valueOf(latency));

    // Logs the list's first entry, which is this latency only if the list was empty before.
    AdsLog.logVerbose("LoadNewJavascriptEngine(onEngLoaded) latency is " + latencies.get(0) + " ms.");
    Handler handler = ScreenMonitor.mainHandler;
    JsEngine engine = owner.engine;
    JsBundle bundle = owner.bundle;
    JsCallback jsCallback = owner.callback;
    // The runnable captures the owner's values now, and the list by reference, so entries added
    // before it runs are seen.
    java.lang.Runnable r =
        () -> {
          engine.finishLoad(bundle, jsCallback, latencies, startTime);
        };

    Flag delayFlag = Flags2.engineLoadDelay;
    // The delay is in milliseconds, passed to postDelayed.
    int delay = (int) ConfigStore.getInstance().getValue(delayFlag);
    handler.postDelayed(r, (long) delay);
  }
}
