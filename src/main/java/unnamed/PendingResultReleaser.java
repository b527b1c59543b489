/*
 * Holds a BasePendingResult. When this holder is finalized, it calls the static k and then l
 * methods of BasePendingResult on that result.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
    public final BasePendingResult result;

    public PendingResultReleaser(BasePendingResult pendingResult, ReleaseTag tag) {
        this.result = pendingResult;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult basePendingResult = this.result;
        BasePendingResult.l(BasePendingResult.k(basePendingResult));
        // Object finalization runs after those two calls.
        super.finalize();
    }
}
