/*
 * Adapts rewarded-ad load events to a RewardedLoadListener. The ItemConfig-taking call converts
 * its argument to an AdError2 and reports it as a load error, the success call hands over the
 * LoadedRewardedAd fixed at construction, and the code-based failure call does nothing.
 */
package unnamed;

public final class CallbackBridge2 extends RewardedAdLoadCallbackStub {
   public final RewardedLoadListener listener;
   public final LoadedRewardedAd callback;

   @Override
   public final void onRewardedAdLoaded(ItemConfig config) {
      // Each forwarding call checks for a null listener and then does nothing.
      RewardedLoadListener currentListener = this.listener;
      if (currentListener != null) {
         AdError2 error = config.toAdError();
         currentListener.onLoadError(error);
      }

   }

   @Override
   public final void onAdFailedToLoad(int code) {
   }

   @Override
   public final void onAdLoaded() {
      // The listener is read here through its LoadResultCallback type, and onLoaded receives the
      // stored ad, not one produced by this call.
      LoadResultCallback loadCallback = this.listener;
      if (loadCallback != null) {
         LoadedRewardedAd ad = this.callback;
         loadCallback.onLoaded(ad);
      }

   }

   public CallbackBridge2(RewardedLoadListener listener, LoadedRewardedAd callback) {
      this.listener = listener;
      this.callback = callback;
   }
}
