/*
 * Keeps a nonce task that is regenerated in the background on a fixed period. scheduleRefresh
 * starts generateNonce on the executor and posts itself to run again after the timeout, so the
 * refresh repeats until cancelRefresh. getNonce returns the current task, and if that task
 * succeeded and was not canceled it starts a new generation for later callers.
 */
package unnamed;

import android.os.Handler;

import com.google.ads.interactivemedia.pal.NonceLoaderException;
import com.google.ads.interactivemedia.pal.utils.Duration;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public abstract class PeriodicNonceLoader {
    public final ExecutorService executor;
    public final Handler handler;
    public final Duration timeout;
    /**
     * Starts as a task holding an empty NonceResult.
     */
    public Task2 nonce = NonceFutures.forResult(NonceResult.empty());

    public PeriodicNonceLoader(Handler handler, ExecutorService executorService, Duration duration) {
        this.executor = executorService;
        this.handler = handler;
        this.timeout = duration;
    }

    public abstract NonceResult generateNonce() throws NonceLoaderException, NonceGenerationException;

    public final Task2 getNonce() {
        Task2 ready = this.nonce;
        if (ready.isSuccessful() && !ready.isCanceled()) {
            scheduleRefresh();
        }
        return ready;
    }

    public final void refresh() {
        scheduleRefresh();
    }

    public final void cancelRefresh() {
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void scheduleRefresh() {
        // Clears all pending callbacks and messages on this handler, so repeated calls do not
        // stack periodic refreshes.
        this.handler.removeCallbacksAndMessages(null);
        Runnable runnable = () -> scheduleRefresh();
        this.handler.postDelayed(runnable, this.timeout.getMillis());
        Callable callable = this::generateNonce;
        this.nonce = NonceFutures.call(this.executor, callable);
    }
}
