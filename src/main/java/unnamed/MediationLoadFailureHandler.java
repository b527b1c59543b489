/*
 * Handles a failed mediation ad load. It logs the adapter's class name with the error's code,
 * message and domain, then reports the failure to the callback three times: once with the details,
 * once with the code and message, and once with the code alone.
 */
package unnamed;

import android.os.RemoteException;

public final class MediationLoadFailureHandler implements MediationLoadListener {
   public final MediationAdManager adapter;
   public final AdEventCallback callback;

   public MediationLoadFailureHandler(MediationAdManager adapter, AdEventCallback callback) {
      this.callback = callback;
      this.adapter = adapter;
   }

   @Override
   public final void onAdLoadFailed(AdLoadError error) {
      try {
         Logger9.debug(MediationAdManager.getAdapter(this.adapter).getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + error.getCode() + ". ErrorMessage = " + error.getMessage() + ". ErrorDomain = " + error.getDomain());
         this.callback.onRequestFailed(error.getDetails());
         this.callback.onErrorDetailed(error.getCode(), error.getMessage());
         this.callback.onVideoError(error.getCode());
      } catch (RemoteException e) {
         Logger9.error("", e);
      }
   }
}
