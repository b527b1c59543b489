/*
 * Runnable that pauses the handler's inner ad view; an IllegalStateException from pause is logged
 * with the handler's context, so run returns normally instead of throwing.
 */
package unnamed;

public final class AdViewPauser implements Runnable {

    public final AdViewLifecycleHandler adView;

    public AdViewPauser(final AdViewLifecycleHandler adView) {
        this.adView = adView;
    }

    @Override
    public final void run() {
        try {
            adView.adView.pause();
        } catch (final IllegalStateException ex) {
            ErrorLogger.forContext(adView.getContext()).log(ex, "BaseAdView.pause");
        }
    }
}
