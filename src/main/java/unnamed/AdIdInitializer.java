/*
 * Deferred action that records the snapshot version, the request payload as a string and the unit
 * id in the shared SupplierCache for the given context. The constructor only stores references, so
 * nothing is recorded until perform runs.
 */
package unnamed;

import android.content.Context;

public final class AdIdInitializer implements Action5 {
    public final Context context;
    public final ConfigSnapshot adInfo;
    public final AdCallback request;
    public final ClientRequest config;

    public AdIdInitializer(Context context, ConfigSnapshot configSnapshot, AdCallback configRequestBuilder, ClientRequest configSnapshotBuilder) {
        this.context = context;
        this.adInfo = configSnapshot;
        this.request = configRequestBuilder;
        this.config = configSnapshotBuilder;
    }

    @Override // unnamed.Action5
    public final void perform() {
        SupplierCache.getInstance().record(this.context, this.adInfo.version, this.request.payload.toString(), this.config.unitId);
    }
}
