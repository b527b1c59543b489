/*
 * Declares a channel that exposes a pending batch, dispatches batch upload status and registers
 * callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface EventChannel {
    PendingBatch getController();

    void dispatch(BatchInfo batchInfo, UploadStatus uploadStatus, boolean flag);

    void subscribe(UploadContext uploadContext, boolean flag, Function1 callback);
}
