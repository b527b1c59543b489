/*
 * Reacts to an ad click for an overlay it holds only weakly, so the click does nothing once the
 * overlay is collected. A live overlay's listener is always notified, and click tracking runs only
 * while the AD_CLICK_SIGNALS flag reads true.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class AdClickListener2 implements AdEventHandler {
    public final WeakReference<AdOverlay> overlay;

    public AdClickListener2(AdOverlay adOverlay, AdClickSource source) {
        this.overlay = new WeakReference<>(adOverlay);
    }

    @Override
    public final void accept(Object obj, Map map) {
        AdOverlay adOverlay = this.overlay.get();
        if (adOverlay != null) {
            AdOverlay.listenerOf(adOverlay).onAdClicked();
            Flag flag = Flags2.AD_CLICK_SIGNALS;
            if (((Boolean) ConfigStore.instance().read(flag)).booleanValue()) {
                AdOverlay.trackerOf(adOverlay).onClick();
                // A custom click is also counted when the event map holds a non-empty "sccg"
                // entry; a missing key gives null, which isEmpty treats as empty.
                if (!TextUtils.isEmpty((CharSequence) map.get("sccg"))) {
                    AdOverlay.trackerOf(adOverlay).onCustomClick();
                }
            }
        }
    }
}
