/*
 * Client-side Binder proxy for a remote ad manager object. Each method takes a request parcel from
 * obtainRequest, writes its arguments in a fixed order, and sends it under a numeric transaction
 * code that the remote side dispatches on, so codes and argument order must match what that side
 * reads. Calls that return nothing go through sendTransaction. Queries use
 * sendTransactionForReply, read the result from the reply, then recycle it. Binder results are
 * turned back into interfaces, preferring a local object when the binder lives in this process.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AdManagerProxy extends BaseProxy implements AdManagerInterface {
   public AdManagerProxy(IBinder binder) {
      // The descriptor names the remote interface this proxy stands for and is handed to BaseProxy
      // with the binder; it has to equal the descriptor the service side declares.
      super(binder, "com.google.android.gms.ads.internal.client.IAdManager");
   }

   @Override
   public final void destroy() {
      // Lifecycle calls send only the bare request from obtainRequest and read no reply.
      this.sendTransaction(2, this.obtainRequest());
   }

   @Override
   public final void pause() {
      this.sendTransaction(5, this.obtainRequest());
   }

   @Override
   public final void resume() {
      this.sendTransaction(6, this.obtainRequest());
   }

   @Override
   public final void setAdEventListener(AdEventListener listener) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeInterface(request, listener);
      this.sendTransaction(8, request);
   }

   @Override
   public final void setAdListener(StateCallbacks callbacks) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeInterface(request, callbacks);
      this.sendTransaction(7, request);
   }

   @Override
   public final void setAdSize(AdSizeParcel adSize) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, adSize);
      this.sendTransaction(13, request);
   }

   @Override
   public final void setMuted(boolean muted) {
      Parcel request = this.obtainRequest();
      ClassLoader loader = ParcelHelper.classLoader;
      // Booleans travel as an int, 1 for true and 0 for false, so the remote side must read an int
      // here; setPaused uses the same encoding under code 34.
      request.writeInt(muted ? 1 : 0);
      this.sendTransaction(22, request);
   }

   @Override
   public final void setPlaybackListener(PlaybackListener listener) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeInterface(request, listener);
      this.sendTransaction(20, request);
   }

   @Override
   public final void setVideoOptions(VideoOptionsParcel options) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, options);
      this.sendTransaction(29, request);
   }

   @Override
   public final boolean isLoading(AdEventData data) {
      // The event data is the only argument, and the boolean answer is read before the reply is
      // recycled, since a recycled parcel must not be read again.
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, data);
      Parcel reply = this.sendTransactionForReply(4, request);
      boolean result = ParcelHelper.readBoolean(reply);
      reply.recycle();
      return result;
   }

   @Override
   public final boolean isReady() {
      Parcel reply = this.sendTransactionForReply(23, this.obtainRequest());
      boolean result = ParcelHelper.readBoolean(reply);
      reply.recycle();
      return result;
   }

   @Override
   public final void setFullScreenContentCallback(ClientIdentity callback) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeInterface(request, callback);
      this.sendTransaction(44, request);
   }

   @Override
   public final void setOnCustomRenderedAdListener(AdServiceCallback listener) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeInterface(request, listener);
      this.sendTransaction(40, request);
   }

   @Override
   public final void setPaused(boolean paused) {
      Parcel request = this.obtainRequest();
      ClassLoader loader = ParcelHelper.classLoader;
      request.writeInt(paused ? 1 : 0);
      this.sendTransaction(34, request);
   }

   @Override
   public final void setOnPaidEventListener(OnPaidEventListener listener) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeInterface(request, listener);
      this.sendTransaction(42, request);
   }

   @Override
   public final void setPlacement(PlacementParcel placement) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeParcelable(request, placement);
      this.sendTransaction(39, request);
   }

   @Override
   public final AdSizeParcel getAdSize() {
      Parcel reply = this.sendTransactionForReply(12, this.obtainRequest());
      // createParcelable rebuilds the size from the reply through AdSizeParcel.CREATOR; the cast
      // only narrows its general return type.
      AdSizeParcel adSize = (AdSizeParcel)ParcelHelper.createParcelable(reply, AdSizeParcel.CREATOR);
      reply.recycle();
      return adSize;
   }

   @Override
   public final AdVersion getVideoController() {
      Parcel reply = this.sendTransactionForReply(26, this.obtainRequest());
      IBinder binder = reply.readStrongBinder();
      AdVersion controller;
      // A null binder in the reply means the remote side returned no controller, so null is
      // returned instead of a proxy.
      if (binder == null) {
         controller = null;
      } else {
         // queryLocalInterface yields the object itself when the binder lives in this process,
         // skipping the parcel round trip; otherwise the result does not match and a
         // VideoControllerProxy wraps the binder.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
         controller = local instanceof AdVersion ? (AdVersion)local : new VideoControllerProxy(binder);
      }
      reply.recycle();
      return controller;
   }

   @Override
   public final ResponseInfoInterface getResponseInfo() {
      Parcel reply = this.sendTransactionForReply(41, this.obtainRequest());
      IBinder binder = reply.readStrongBinder();
      ResponseInfoInterface responseInfo;
      if (binder == null) {
         responseInfo = null;
      } else {
         // Same local-or-proxy resolution as getVideoController, checked against the IResponseInfo
         // descriptor.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
         if (local instanceof ResponseInfoInterface) {
            responseInfo = (ResponseInfoInterface)local;
         } else {
            responseInfo = new ResponseInfoProxy(binder);
         }
      }

      reply.recycle();
      return responseInfo;
   }

   @Override
   public final void loadAd(AdEventData data, AdLoadCallback callback) {
      Parcel request = this.obtainRequest();
      // The data is written before the callback, and the remote side must read them in that order.
      ParcelHelper.writeParcelable(request, data);
      ParcelHelper.writeInterface(request, callback);
      this.sendTransaction(43, request);
   }

   @Override
   public final ClientIdentity getFullScreenCallback() {
      Parcel reply = this.sendTransactionForReply(1, this.obtainRequest());
      IBinder binder = reply.readStrongBinder();
      // Stub.asInterface performs the local-or-proxy resolution that getVideoController does
      // inline.
      ClientIdentity callback = ClientIdentity.Stub.asInterface(binder);
      reply.recycle();
      return callback;
   }

   @Override
   public final String getMediationAdapterClassName() {
      Parcel reply = this.sendTransactionForReply(31, this.obtainRequest());
      // readString gives back whatever string the remote side wrote, including null.
      String className = reply.readString();
      reply.recycle();
      return className;
   }

   @Override
   public final void setContentUrl(FullScreenCallback callback) {
      Parcel request = this.obtainRequest();
      ParcelHelper.writeInterface(request, callback);
      this.sendTransaction(45, request);
   }
}
