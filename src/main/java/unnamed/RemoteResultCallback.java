/*
 * Reports a failed load to the remote service by passing on the error's details. A RemoteException
 * from that call is logged and not rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteResultCallback implements AdLoadCallback {

	public final RemoteService callback;
	public final AdEventCallback session;
	public final ClientManager client;

	public RemoteResultCallback(ClientManager client, RemoteService callback, AdEventCallback session) {
		this.callback = callback;
		this.session = session;
		this.client = client;
	}

	@Override
	public final void onLoadFailed(final LoadErrorInfo loadAdError) {
		try {
			callback.onAdFailedToLoad(loadAdError.getDetails());
		} catch (RemoteException e) {
			Logger9.error("", e);
		}
	}

}
