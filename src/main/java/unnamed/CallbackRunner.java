/*
 * Runnable that, when run, passes the stored VideoSinkProvider to the stored TargetTask's handle
 * method.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final VideoSinkProvider target;
    public final TargetTask task;

    public CallbackRunner(VideoSinkProvider target, TargetTask task) {
        this.target = target;
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.handle(this.target);
    }
}
