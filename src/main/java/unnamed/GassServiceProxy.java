/*
 * Binder client for the IGassService interface. Each call writes one Parcelable into a fresh
 * parcel and sends it with a fixed transaction code. Code 1 carries an ad request and code 3 a
 * signals request, and both read a typed Parcelable reply. Code 2 sends a report one-way with no
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GassServiceProxy extends BaseProxy implements IInterface {
    public GassServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.gass.internal.IGassService");
    }

    public final ClientResponse fetchSignals(RequestMessage requestMessage) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, requestMessage);
        Parcel reply = transactForResult(3, data);
        ClientResponse clientResponse = (ClientResponse) ParcelHelper.readParcelable(reply, ClientResponse.CREATOR);
        // The reply is recycled only after the response object has been read out of it, so the
        // parcel must not be touched afterwards.
        reply.recycle();
        return clientResponse;
    }

    public final AdResponse fetchAdResponse(AdRequest adRequest) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, adRequest);
        Parcel reply = transactForResult(1, data);
        AdResponse adResponse = (AdResponse) ParcelHelper.readParcelable(reply, AdResponse.CREATOR);
        reply.recycle();
        return adResponse;
    }

    public final void reportEvent(ReportEvent reportEvent) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, reportEvent);
        transactOneWay(2, data);
    }
}
