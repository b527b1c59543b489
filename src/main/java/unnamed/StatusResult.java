/*
 * Remote media result that holds only the given Status, which getStatus returns as given.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements Metrics.RemoteMediaResult {
    public final Status status;

    public StatusResult(RemoteMediaRequest request, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
