/*
 * Measurement task that asks the bound analytics service for the GMP app id, delivered to the
 * receiver.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteRegistrationTask extends MeasurementTask {
    public final MeasurementClient client;
    public final BundleReceiver receiver;

    public RemoteRegistrationTask(MeasurementClient client, BundleReceiver receiver) {
        super(client, true);
        this.client = client;
        this.receiver = receiver;
    }

    @Override
    public final void execute() throws RemoteException {
        ((IAnalyticsService) NullChecks.requireNonNull(MeasurementClient.getService(this.client))).getGmpAppId(this.receiver);
    }

    @Override
    public final void onFailure() {
        // Delivers null so the receiver still gets an answer when the remote call cannot run.
        this.receiver.deliverResult(null);
    }
}
