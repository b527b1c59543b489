/*
 * Client-side Binder proxy for the interface named in the constructor. Each call gets a parcel
 * from the base class, writes its arguments in a fixed order, and sends it under a method-specific
 * transaction code. The remote side must read the arguments in that same order and under those
 * codes. getVideoController alone reads a reply, wrapping the returned binder before recycling the
 * reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedAdProxy extends BaseProxy implements ICallbackService {
    public RewardedAdProxy(IBinder iBinder) {
        // The descriptor string passed to the base identifies the remote interface that the
        // transaction codes below belong to.
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
    }

    @Override
    public final void setListener(RewardedListener listener) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, listener);
        // Code 2 carries only the listener's binder.
        send(2, parcel);
    }

    @Override
    public final void loadAd(AdEventData adEventData, LoadCallback loadCallback) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, adEventData);
        ParcelHelper.writeBinder(parcel, loadCallback);
        // Same payload as loadAdWithExtras (event data, then callback binder); only code 14 versus
        // 1 tells the remote side which operation is meant.
        send(14, parcel);
    }

    @Override
    public final void loadAdWithExtras(AdEventData adEventData, LoadCallback loadCallback) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, adEventData);
        ParcelHelper.writeBinder(parcel, loadCallback);
        send(1, parcel);
    }

    @Override
    public final VideoControllerHandle getVideoController() {
        // Code 12 sends an empty request and expects the reply to hold a strong binder for the
        // controller.
        Parcel reply = sendForReply(12, obtainParcel());
        VideoControllerHandle controller = VideoControllerStub.fromBinder(reply.readStrongBinder());
        // The binder is read and wrapped before the reply is recycled, because a recycled Parcel
        // must not be read again.
        reply.recycle();
        return controller;
    }

    @Override
    public final void setCallback(RemoteAdCallback callback) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, callback);
        // Code 5 carries only the callback's binder.
        send(5, parcel);
    }
}
