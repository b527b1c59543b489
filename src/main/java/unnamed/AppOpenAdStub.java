/*
 * Dispatches incoming binder transactions for an ad interface to the abstract AppOpenAd methods
 * that a subclass implements. handleTransaction reads the arguments from the data parcel in the
 * order the caller wrote them and calls the matching method. It then writes a no-exception marker,
 * plus any result, to the reply parcel. Unknown codes return false so that the transaction counts
 * as unhandled.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppOpenAdStub extends RemoteInterfaceStub implements AppOpenAd {
   public AppOpenAdStub() {
      // The descriptor string goes to the base stub; the callback descriptors below are separate
      // strings used only for local-interface queries.
      super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
      switch (code) {
         case 2: {
            // For codes 2 and 5 the reply holds the no-exception marker first and the returned
            // object after it, because the reading side checks the status before it reads the
            // payload.
            AdInfo adInfo = this.getAdInfo();
            reply.writeNoException();
            ParcelHelper.writeValue(reply, adInfo);
            break;
         }
         case 3: {
            IBinder binder = data.readStrongBinder();
            if (binder != null) {
               IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
               if (localInterface instanceof PresentationCallback) {
                  PresentationCallback presentationCallback = (PresentationCallback) localInterface;
               }
            }

            ParcelHelper.finishRead(data);
            reply.writeNoException();
            break;
         }
         case 4: {
            // Arguments are read in the order the caller wrote them: first the client identity
            // binder, then the callback binder.
            ClientIdentity identity = ClientIdentity.Stub.asInterface(data.readStrongBinder());
            IBinder binder = data.readStrongBinder();
            FullScreenContentCallback callback;
            // A null binder gives a null callback, and a binder from this process is used
            // directly; any other binder is wrapped in FullScreenContentCallbackProxy.
            if (binder == null) {
               callback = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
               if (localInterface instanceof FullScreenContentCallback) {
                  callback = (FullScreenContentCallback) localInterface;
               } else {
                  callback = new FullScreenContentCallbackProxy(binder);
               }
            }

            // Every code that reads arguments calls finishRead after the last read and before it
            // invokes the target method.
            ParcelHelper.finishRead(data);
            this.present(identity, callback);
            reply.writeNoException();
            break;
         }
         case 5: {
            AdDetails adDetails = this.getAdDetails();
            reply.writeNoException();
            ParcelHelper.writeValue(reply, adDetails);
            break;
         }
         case 6: {
            boolean enabled = ParcelHelper.readBoolean(data);
            ParcelHelper.finishRead(data);
            this.setEnabled(enabled);
            reply.writeNoException();
            break;
         }
         case 7: {
            RemoteEventListener listener = StreamHandler.asInterface(data.readStrongBinder());
            ParcelHelper.finishRead(data);
            this.setEventListener(listener);
            reply.writeNoException();
            break;
         }
         // Returning false leaves unknown codes to whoever called handleTransaction.
         default:
            return false;
      }

      return true;
   }
}
