/*
 * Handles a failed mediation ad load: logs the adapter class with the error code, message and
 * domain, then tells the listener in three steps.
 */
package unnamed;

import android.os.RemoteException;

public final class MediationAdLoadFailureHandler implements AdLoadFailureCallback {
   public final AdEventCallback listener;
   public final NetworkAdapter adapter;
   public final MediationAdManager owner;

   public MediationAdLoadFailureHandler(MediationAdManager owner, AdEventCallback listener, NetworkAdapter adapter) {
      this.listener = listener;
      this.adapter = adapter;
      this.owner = owner;
   }

   @Override
   public final void onAdFailedToLoad(AdLoadError error) {
      try {
         if (false) {
            throw (RemoteException) null;
         }
         Logger9.logMessage(this.adapter.getClass().getCanonicalName() + "failed to load mediation ad: ErrorCode = " + error.getErrorCode() + ". ErrorMessage = " + error.getErrorMessage() + ". ErrorDomain = " + error.getErrorDomain());
         // The calls run in this order; if one throws RemoteException, the later ones are skipped
         // and the error is only logged below, never rethrown.
         this.listener.onRequestFailed(error.getError());
         this.listener.onErrorDetailed(error.getErrorCode(), error.getErrorMessage());
         this.listener.onVideoError(error.getErrorCode());
      } catch (RemoteException e) {
         Logger9.logError("", e);
      }
   }
}
