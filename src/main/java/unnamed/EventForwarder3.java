/*
 * Forwards player callbacks to the owning AdViewController. Layout changes and starts go to its
 * impression listener, stops go to its overlay controller, and the layout coordinates are ignored.
 */
package unnamed;

public final class EventForwarder3 implements PlaybackListener4 {
    public final AdViewController owner;

    public EventForwarder3(AdViewController adViewController) {
        this.owner = adViewController;
    }

    @Override
    public final void onLayoutChanged(int i, int i2, int i3, int i4) {
        AdViewController.getImpressionListener(this.owner).notifyLayoutChanged();
    }

    @Override
    public final void onStart() {
        AdViewController.getImpressionListener(this.owner).notifyStarted();
    }

    @Override
    public final void onStop() {
        AdViewController.getOverlayController(this.owner).notifyStopped();
    }
}
