/*
 * Handles a close message for a view holder. It destroys the holder's WebView if there is one,
 * then closes the regular overlay if present or else the interstitial one, and logs a warning when
 * neither exists.
 */
package unnamed;

import java.util.Map;

public final class OverlayCloseHandler implements MapConsumer {
    @Override
    public final void accept(Object obj, Map map) {
        ViewHolder2 viewHolder2 = (ViewHolder2) obj;
        if (viewHolder2.getWebView() != null) {
            viewHolder2.getWebView().destroy();
        }
        AdOverlay overlay = viewHolder2.getOverlay();
        // Only one overlay is closed, and the regular one wins when both exist.
        if (overlay != null) {
            overlay.close();
            return;
        }
        AdOverlay interstitialOverlay = viewHolder2.getInterstitialOverlay();
        if (interstitialOverlay != null) {
            interstitialOverlay.close();
            return;
        }
        Logger9.warn("A GMSG tried to close something that wasn't an overlay.");
    }
}
