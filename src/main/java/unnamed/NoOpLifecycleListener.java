/*
 * Implements every ErrorReporter3 lifecycle callback and report as empty methods, so it can be
 * passed wherever a reporter is required but nothing should happen.
 */
package unnamed;

public final class NoOpLifecycleListener implements ErrorReporter3 {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void report(AdLoadedEvent error, String utFormat, String utVariation) {
    }
}
