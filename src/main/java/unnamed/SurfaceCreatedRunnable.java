/*
 * Runnable that, when run, tells its SurfaceEventHost to dispatch a "surfaceCreated" event with an
 * empty argument array.
 */
package unnamed;

public final class SurfaceCreatedRunnable implements Runnable {
    public final SurfaceEventHost host;

    public SurfaceCreatedRunnable(SurfaceEventHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        SurfaceEventHost.dispatchEvent(host, "surfaceCreated", new String[0]);
    }
}
