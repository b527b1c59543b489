/*
 * When called, subtracts the last settings snapshot's timestamp from the SupplierCache clock's
 * current millis and wraps the result, for example 5000 minus 3000, in an ElapsedTime.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ElapsedTimeCallable implements Callable {
    public final ElapsedTimeRequest resultPayload;

    public ElapsedTimeCallable(ElapsedTimeRequest resultPayload) {
        this.resultPayload = resultPayload;
    }

    @Override
    public final Object call() {
        return new ElapsedTime(SupplierCache.clock().currentTimeMillis() - SupplierCache.appState().settings().lastSnapshot().getTimestamp());
    }
}
