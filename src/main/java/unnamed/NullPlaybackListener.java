/*
 * EventChannel that drops every subscription and dispatch without calling the listener.
 * getController returns null, so callers must handle null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullPlaybackListener implements EventChannel {
    @Override
    public void subscribe(EventRequest request, boolean flowControl, Function1 listener) {
    }

    @Override
    public void dispatch(BatchInfo event, UploadStatus parameters, boolean flowControl) {
    }

    @Override
    public PendingBatch getController() {
        return null;
    }
}
