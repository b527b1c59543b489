/*
 * Client-side binder proxy for the remote interface named by the descriptor in the constructor.
 * Each method takes a request parcel from obtainData and sends it through BaseProxy under a fixed
 * transaction code. Getters read one value from the reply and then recycle it; setters, trackViews
 * and recordImpression use transactNoResult and read nothing back. The codes, and the order in
 * which values are written and read, must match the remote implementation, or calls reach the
 * wrong handler or misread data.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class NativeAppInstallAdMapperProxy extends BaseProxy implements IInterface {
    public final void setMediaContent(ClientIdentity iObjectWrapper) {
        // A single interface argument under code 16; setOverrideClickHandling and
        // setOverrideImpressionRecording follow the same pattern with codes 11 and 12.
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, iObjectWrapper);
        transactNoResult(16, data);
    }

    public final NamedItemsService getIcon() {
        Parcel reply = transactWithReply(19, obtainData());
        // The reply carries a binder, which asInterface turns into a NamedItemsService. It is read
        // before recycle, because a recycled Parcel may be reused.
        NamedItemsService service = NamedItemsServiceStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return service;
    }

    public final void recordImpression() {
        // Sends only what obtainData provides under code 10 and reads nothing back.
        transactNoResult(10, obtainData());
    }

    public final ClientIdentity getVideoController() {
        Parcel reply = transactWithReply(20, obtainData());
        ClientIdentity clientIdentity = ClientIdentity.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return clientIdentity;
    }

    public final List getImages() {
        Parcel reply = transactWithReply(3, obtainData());
        // The list is read through ParcelHelper before the reply is recycled, as in every getter
        // here.
        ArrayList images = ParcelHelper.readArrayList(reply);
        reply.recycle();
        return images;
    }

    public final void setOverrideClickHandling(ClientIdentity iObjectWrapper) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, iObjectWrapper);
        transactNoResult(11, data);
    }

    public final void setOverrideImpressionRecording(ClientIdentity iObjectWrapper) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, iObjectWrapper);
        transactNoResult(12, data);
    }

    public final void trackViews(ClientIdentity iObjectWrapper, ClientIdentity iObjectWrapper2, ClientIdentity iObjectWrapper3) {
        // The three wrappers are written in argument order, and swapping them changes what the
        // remote side receives.
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, iObjectWrapper);
        ParcelHelper.writeInterface(data, iObjectWrapper2);
        ParcelHelper.writeInterface(data, iObjectWrapper3);
        transactNoResult(22, data);
    }

    public final boolean getOverrideImpressionRecording() {
        Parcel reply = transactWithReply(14, obtainData());
        // Both boolean getters read one value through ParcelHelper.readBoolean; only the code
        // differs, 14 against 13.
        boolean value = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return value;
    }

    public final boolean getOverrideClickHandling() {
        Parcel reply = transactWithReply(13, obtainData());
        boolean value = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return value;
    }

    public final AdVersion getStarRating() {
        Parcel reply = transactWithReply(17, obtainData());
        // The same binder-to-interface pattern as getIcon, here through AdVersionStub.
        AdVersion adVersion = AdVersionStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return adVersion;
    }

    public final ClientIdentity getMediaViewContent() {
        Parcel reply = transactWithReply(18, obtainData());
        ClientIdentity clientIdentity = ClientIdentity.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return clientIdentity;
    }

    public final AdHandle getLogo() {
        Parcel reply = transactWithReply(5, obtainData());
        // NativeAdImageStub converts the reply binder into an AdHandle.
        AdHandle adHandle = NativeAdImageStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return adHandle;
    }

    public final double getRating() {
        Parcel reply = transactWithReply(7, obtainData());
        // A plain double read straight from the reply.
        double readDouble = reply.readDouble();
        reply.recycle();
        return readDouble;
    }

    public final Bundle getExtras() {
        Parcel reply = transactWithReply(15, obtainData());
        // The Bundle is rebuilt from the reply with Bundle.CREATOR through
        // ParcelHelper.readTypedObject.
        Bundle bundle = (Bundle) ParcelHelper.readTypedObject(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    public final ClientIdentity getMediaView() {
        Parcel reply = transactWithReply(21, obtainData());
        ClientIdentity clientIdentity = ClientIdentity.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return clientIdentity;
    }

    public final String getBody() {
        Parcel reply = transactWithReply(4, obtainData());
        // The string getters differ only in code: 2 headline, 4 body, 6 call to action, 8 price, 9
        // store.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    public final String getCallToAction() {
        Parcel reply = transactWithReply(6, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    public final String getHeadline() {
        Parcel reply = transactWithReply(2, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    public final String getStore() {
        Parcel reply = transactWithReply(9, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    public final String getPrice() {
        Parcel reply = transactWithReply(8, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    /**
     * The descriptor identifies the interface to BaseProxy and must equal the one the remote
     * binder expects.
     */
    public NativeAppInstallAdMapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }
}
