/*
 * Adapts a CallbackRegistry into a CountedFuture. Each getFuture call submits a new PendingTask
 * and returns the registry's future, while getCount reports a fixed count.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ListenableTaskAdapter
implements CountedFuture {
    public final CallbackRegistry service;

    public ListenableTaskAdapter(CallbackRegistry service) {
        this.service = service;
    }

    @Override
    public final int getCount() {
        return 51;
    }

    @Override
    public final ListenableFuture getFuture() {
        // A new task is made per call, so repeated calls submit separate tasks.
        PendingTask task = new PendingTask();
        return this.service.submit(task);
    }
}
