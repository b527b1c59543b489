/*
 * Pushes active-view visibility snapshots to an ad view as the "AFMA_updateActiveView" JS event.
 * Each incoming signal overwrites one shared ActiveViewSignals object and stamps it with the
 * clock's elapsed realtime. A push happens on every signal while active and once on activate. The
 * snapshot is serialized on the calling thread, and the dispatch runs on the given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActiveViewUpdater implements ActiveViewListener {
    public ViewHolder2 adView;
    public boolean active = false;
    public boolean paused = false;
    public final ActiveViewSignals signals = new ActiveViewSignals();
    public final Executor executor;
    public final JsBridge jsBridge;
    public final ClockSource2 clock;

    public ActiveViewUpdater(Executor executor, JsBridge jsBridge, ClockSource2 clock) {
        this.executor = executor;
        this.jsBridge = jsBridge;
        this.clock = clock;
    }

    private void notifyActiveView() {
        try {
            JSONObject result = this.jsBridge.toJson(this.signals);
            ViewHolder2 view = this.adView;
            if (view != null) {
                // The view is read into a local first, so the posted task keeps the view set at
                // this moment even if setAdView replaces it before the executor runs.
                this.executor.execute(() -> view.dispatchJsEvent("AFMA_updateActiveView", result));
            }
        } catch (JSONException e) {
            AdsLog.logVerboseError("Failed to call video active view js", e);
        }
    }

    public void deactivate() {
        this.active = false;
    }

    public void activate() {
        this.active = true;
        notifyActiveView();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setAdView(ViewHolder2 adView) {
        this.adView = adView;
    }

    @Override
    public void onSignal(ActiveViewSignal signal) {
        // While paused, the snapshot reports not visible whatever the signal says. setPaused
        // itself pushes nothing, so the change only shows on the next signal.
        this.signals.visible = this.paused ? false : signal.visible;
        this.signals.timestamp = this.clock.elapsedRealtime();
        this.signals.source = signal;
        if (this.active) {
            notifyActiveView();
        }
    }
}
