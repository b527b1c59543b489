/*
 * Contract with two methods: one tests whether signals can be collected for a listener and ad
 * config, and the other collects them and returns a ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalCollector {
    boolean canCollectSignals(SignalListener callback, AdCallback adConfig);

    ListenableFuture collectSignals(SignalListener callback, AdCallback adConfig);
}
