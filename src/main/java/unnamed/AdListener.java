/*
 * Callback base for ad events: subclasses must handle load failure, and every other event does
 * nothing unless overridden.
 */
package unnamed;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public abstract void onAdLoadFailed(AdFailure adFailure);

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }
}
