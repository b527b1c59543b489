/*
 * Records open and close instants from the controller's clock and exports both in a Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class SessionTimes {
    public final AdController clock;
    /**
     * -1 means not yet recorded; toBundle writes it unchanged under "topen" or "tclose", so
     * readers see -1 for a missing event.
     */
    public long openTime = -1;
    public long closeTime = -1;

    public SessionTimes(AdController clock) {
        this.clock = clock;
    }

    public final long getCloseTime() {
        return this.closeTime;
    }

    public final void recordClose() {
        // Each call overwrites the earlier value, so only the latest close is kept.
        this.closeTime = AdController.getClock(this.clock).elapsedRealtime();
    }

    public final void recordOpen() {
        this.openTime = AdController.getClock(this.clock).elapsedRealtime();
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("topen", this.openTime);
        bundle.putLong("tclose", this.closeTime);
        return bundle;
    }
}
