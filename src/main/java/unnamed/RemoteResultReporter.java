/*
 * Passes a load error, converted with toParcel, to the reporter. A RemoteException from that call
 * is logged through Logger9 rather than propagated.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteResultReporter implements AdLoadCallback {
    public final AdEventCallback session;
    public final ClientManager client;
    public final Reporter reporter;

    /**
     * The parameters map to fields by position, not by name: adSession to client, adMetaData to
     * reporter, transport to session.
     */
    public RemoteResultReporter(ClientManager adSession, Reporter adMetaData, AdEventCallback transport) {
        this.reporter = adMetaData;
        this.session = transport;
        this.client = adSession;
    }

    @Override // unnamed.AdLoadCallback
    public final void onResult(LoadAdError loadAdErrorParcel) {
        try {
            // This unreachable throw keeps the catch for the checked RemoteException legal Java
            // even if report declares no such exception.
            if (false) {
                throw (RemoteException) null;
            }
            this.reporter.report(loadAdErrorParcel.toParcel());
        } catch (RemoteException e) {
            Logger9.error("", e);
        }
    }
}
