/*
 * StartStopListener whose start and stop callbacks do nothing.
 */
package unnamed;

public final class NoOpListener implements StartStopListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

}
