/*
 * Receives binder transactions on the listener descriptor and turns each transaction code into one
 * call on the AdEventCallback methods that subclasses implement. asInterface is the caller-side
 * entry: it returns the in-process object when there is one, otherwise a proxy over the binder.
 * handleTransaction reads each code's arguments in the order the sender wrote them, calls
 * enforceNoDataAvail on the parcel, and then dispatches.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdapterListenerStub extends RemoteInterfaceStub implements AdEventCallback {
    public AdapterListenerStub() {
        // asInterface queries this same descriptor string, which is what lets queryLocalInterface
        // find this object for in-process callers.
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    public static AdEventCallback asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy, so callers must handle a missing
        // listener.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        // A local object that is not an AdEventCallback is also wrapped in a proxy, so every
        // non-null binder yields a usable callback.
        return queryLocalInterface instanceof AdEventCallback ? (AdEventCallback) queryLocalInterface : new AdEventCallbackProxy(iBinder);
    }

    @Override // unnamed.RemoteInterfaceStub
    public final boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Each handled code writes an exception-free reply and returns true. Codes outside 1 to 24
        // return false before any reply is written.
        switch (code) {
            case 1:
                onAdClicked();
                break;
            case 2:
                onAdClosed();
                break;
            case 3: {
                // Codes 3 and 17 both carry one int but go to different callbacks, onError and
                // onErrorCode.
                int readInt = parcel.readInt();
                // Cases with arguments always read them, then call enforceNoDataAvail, and only
                // then invoke the callback.
                ParcelHelper.enforceNoDataAvail(parcel);
                onError(readInt);
                break;
            }
            case 4:
                onAdLeftApp();
                break;
            case 5:
                onAdOpened();
                break;
            case 6:
                onAdLoaded();
                break;
            case 7: {
                // The response metadata is read but not forwarded.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
                    if (queryLocalInterface instanceof ResponseMetadata) {
                        Consumers.consume(queryLocalInterface);
                    }
                }
                ParcelHelper.enforceNoDataAvail(parcel);
                break;
            }
            case 8:
                onAdImpression();
                break;
            case 9: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                onAppEvent(readString, readString2);
                break;
            }
            case 10: {
                // The template binder and string are read to consume the parcel, and no callback
                // runs, yet the transaction still counts as handled.
                NativeCustomTemplateAdStub.asInterface(parcel.readStrongBinder());
                parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                break;
            }
            case 11:
                onVideoEnded();
                break;
            case 12: {
                // The string is read only to consume the parcel, and the code is still
                // acknowledged.
                parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                break;
            }
            case 13:
                onVideoPaused();
                break;
            case 14: {
                RewardItemParcel rewardItem = (RewardItemParcel) ParcelHelper.createTypedObject(parcel, RewardItemParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onRewarded(rewardItem);
                break;
            }
            case 15:
                onVideoPlayed();
                break;
            case 16: {
                // The binder is wrapped through RewardItemStub.asInterface, so the callback gets
                // an interface rather than the raw binder.
                RewardItemCallback rewardItemCallback = RewardItemStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onRewardedItem(rewardItemCallback);
                break;
            }
            case 17: {
                int readInt = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                onErrorCode(readInt);
                break;
            }
            case 18:
                onVideoStarted();
                break;
            case 19: {
                // The bundle is decoded and then dropped, and the code still gets a normal reply.
                Bundle bundle = (Bundle) ParcelHelper.createTypedObject(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                break;
            }
            case 20:
                onVideoCompleted();
                break;
            case 21: {
                String readString = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                onMessage(readString);
                break;
            }
            case 22: {
                int readInt = parcel.readInt();
                // The int is read before the string, matching the order the sender wrote them.
                String readString = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                onErrorDetailed(readInt, readString);
                break;
            }
            case 23: {
                // Codes 23 and 24 decode the same AdErrorParcel type; only the callback differs,
                // load failure versus show failure.
                AdErrorParcel adError = (AdErrorParcel) ParcelHelper.createTypedObject(parcel, AdErrorParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdFailedToLoadWithError(adError);
                break;
            }
            case 24: {
                AdErrorParcel adError = (AdErrorParcel) ParcelHelper.createTypedObject(parcel, AdErrorParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdFailedToShowWithError(adError);
                break;
            }
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
