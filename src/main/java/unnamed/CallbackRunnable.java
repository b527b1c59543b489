/*
 * Runs the subclass's doWork as a Runnable. Any Exception it throws goes to the BundleSink given
 * at construction, so it does not reach the executing thread. With no sink, the exception is
 * dropped.
 */
package unnamed;

public abstract class CallbackRunnable implements Runnable {

    public final BundleSink sink;

    public abstract void doWork();

    public CallbackRunnable() {
        // The no-argument form leaves sink null, so reportFailure does nothing.
        this.sink = null;
    }

    public CallbackRunnable(BundleSink bundle) {
        this.sink = bundle;
    }

    public final BundleSink getSink() {
        return this.sink;
    }

    public final void reportFailure(Exception exc) {
        BundleSink bundle = this.sink;
        if (bundle != null) {
            bundle.onFailure(exc);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            reportFailure(e);
        }
    }
}
