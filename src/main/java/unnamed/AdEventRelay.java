/*
 * Fans each ad lifecycle callback out to up to four optional listeners, one each for native,
 * banner, rewarded and interstitial ads. Every callback method routes through dispatchIfPresent,
 * which skips listeners that are still null, so an event that arrives before a setter runs is
 * dropped and not queued. Each event reaches only the listener kinds its method names: a click
 * goes to native and banner only, while an impression goes to all four. Listeners are plain fields
 * replaced through the static setters. The relay hands itself to its AdEventForwarder when it is
 * constructed.
 */
package unnamed;

public final class AdEventRelay implements AdClickedListener, AdEventsListener, AdMetadataListener, AdRewardObserver, AdOverlayObserver, AdAppEventListener, AdFailureListener, AdLoadObserver, AdVideoObserver, AdCloseObserver {
   /**
    * Each listener field stays null until its matching static setter assigns it, and a null field
    * means that kind receives no events.
    */
   public NativeEventListener nativeListener;
   public BannerEventListener bannerListener;
   public RewardEventListener rewardListener;
   public InterstitialEventListener interstitialListener;
   /**
    * Built once in the constructor with this relay as its first argument, and returned unchanged
    * by getForwarder.
    */
   public final AdEventForwarder forwarder;

   public AdEventRelay() {
      this.forwarder = new AdEventForwarder(this, null);
   }

   public final AdEventForwarder getForwarder() {
      return this.forwarder;
   }

   /**
    * The interstitial listener is notified before the native one, and the same ItemConfig object
    * is wrapped for both.
    */
   @Override
   public final void onItemConfig(ItemConfig itemConfig) {
      dispatchIfPresent(this.interstitialListener, new InterstitialItemConfigAction(itemConfig));
      dispatchIfPresent(this.nativeListener, new NativeItemConfigAction(itemConfig));
   }

   /**
    * The native listener receives the report first, then the interstitial one, with all three
    * arguments passed unchanged.
    */
   @Override
   public final void report(CulturalContext info, String id, String extra) {
      dispatchIfPresent(this.nativeListener, new NativeReportAction(info, id, extra));
      dispatchIfPresent(this.interstitialListener, new InterstitialReportAction(info, id, extra));
   }

   /**
    * Load failures go to the native, interstitial and rewarded listeners in that order, and the
    * banner listener is not told.
    */
   @Override
   public final void onAdFailedToLoad(AdErrorInfo error) {
      dispatchIfPresent(this.nativeListener, new NativeFailedToLoadAction(error));
      dispatchIfPresent(this.interstitialListener, new InterstitialFailedToLoadAction(error));
      dispatchIfPresent(this.rewardListener, new RewardFailedToLoadAction(error));
   }

   @Override
   public final void onAdOpened() {
      dispatchIfPresent(this.nativeListener, listener -> ((NativeEventListener) listener).onAdOpened());
      dispatchIfPresent(this.interstitialListener, listener -> ((InterstitialEventListener) listener).onAdOpened());
   }

   /**
    * Overlay events such as this one reach only the rewarded listener, and the close reason
    * integer is forwarded as given.
    */
   @Override
   public final void onOverlayClosed(int reason) {
      dispatchIfPresent(this.rewardListener, new OverlayClosedAction(reason));
   }

   @Override
   public final void onVideoStarted() {
      dispatchIfPresent(this.nativeListener, listener -> ((NativeEventListener) listener).onVideoStarted());
      dispatchIfPresent(this.interstitialListener, listener -> ((InterstitialEventListener) listener).onVideoStarted());
   }

   @Override
   public final void onAdClosed() {
      dispatchIfPresent(this.nativeListener, listener -> ((NativeEventListener) listener).onAdClosed());
      dispatchIfPresent(this.interstitialListener, listener -> ((InterstitialEventListener) listener).onAdClosed());
   }

   @Override
   public final void onVideoCompleted() {
      dispatchIfPresent(this.nativeListener, new NativeVideoCompletedAction());
      dispatchIfPresent(this.interstitialListener, listener -> ((InterstitialEventListener) listener).onVideoCompleted());
   }

   @Override
   public final void onRewardedVideoCompleted() {
      dispatchIfPresent(this.nativeListener, new NativeRewardedVideoCompletedAction());
      dispatchIfPresent(this.interstitialListener, listener -> ((InterstitialEventListener) listener).onRewardedVideoCompleted());
   }

   /**
    * This is the only event delivered to all four listener kinds, in the order native, banner,
    * interstitial, rewarded.
    */
   @Override
   public final void onAdImpression() {
      dispatchIfPresent(this.nativeListener, listener -> ((NativeEventListener) listener).onAdImpression());
      dispatchIfPresent(this.bannerListener, listener -> ((BannerEventListener) listener).onAdImpression());
      dispatchIfPresent(this.interstitialListener, listener -> ((InterstitialEventListener) listener).onAdImpression());
      dispatchIfPresent(this.rewardListener, listener -> ((RewardEventListener) listener).onAdImpression());
   }

   /**
    * Clicks reach the native and banner listeners, while the interstitial and rewarded listeners
    * are not notified.
    */
   @Override
   public final void onAdClicked() {
      dispatchIfPresent(this.nativeListener, listener -> ((NativeEventListener) listener).onAdClicked());
      dispatchIfPresent(this.bannerListener, listener -> ((BannerEventListener) listener).onAdClicked());
   }

   @Override
   public final void onOverlayPaused() {
      dispatchIfPresent(this.rewardListener, new OverlayPausedAction());
   }

   @Override
   public final void onOverlayResumed() {
      dispatchIfPresent(this.rewardListener, listener -> ((RewardEventListener) listener).onOverlayResumed());
   }

   /**
    * Delivered to the native listener alone, as are the app events and onAdLoaded below.
    */
   @Override
   public final void onAdLeftApplication() {
      dispatchIfPresent(this.nativeListener, listener -> ((NativeEventListener) listener).onAdLeftApplication());
   }

   @Override
   public final void onAppEvent(String name, String data) {
      dispatchIfPresent(this.nativeListener, new AppEventAction(name, data));
   }

   /**
    * Rendering is reported to the interstitial listener only.
    */
   @Override
   public final void onAdRendered() {
      dispatchIfPresent(this.interstitialListener, listener -> ((InterstitialEventListener) listener).onAdRendered());
   }

   @Override
   public final void onOverlayStarted() {
      dispatchIfPresent(this.rewardListener, listener -> ((RewardEventListener) listener).onOverlayStarted());
   }

   @Override
   public final void onOverlayShown() {
      dispatchIfPresent(this.rewardListener, listener -> ((RewardEventListener) listener).onOverlayShown());
   }

   @Override
   public final void onOverlayHidden() {
      dispatchIfPresent(this.rewardListener, new OverlayHiddenAction());
   }

   @Override
   public final void onOverlayRemoved() {
      dispatchIfPresent(this.rewardListener, listener -> ((RewardEventListener) listener).onOverlayRemoved());
   }

   @Override
   public final void onAdLoaded() {
      dispatchIfPresent(this.nativeListener, listener -> ((NativeEventListener) listener).onAdLoaded());
   }

   /**
    * The null check is the only guard. The lambdas in this class cast the target, so a non-null
    * target of the wrong listener type fails there with ClassCastException.
    */
   public static void dispatchIfPresent(Object target, ListenerAction action) {
      if (target != null) {
         action.invoke(target);
      }

   }

   /**
    * The setters are static and take the relay explicitly. Passing null detaches that listener, so
    * later events skip it.
    */
   public static void setInterstitialListener(AdEventRelay relay, InterstitialEventListener listener) {
      relay.interstitialListener = listener;
   }

   public static void setNativeListener(AdEventRelay relay, NativeEventListener listener) {
      relay.nativeListener = listener;
   }

   public static void setRewardListener(AdEventRelay relay, RewardEventListener listener) {
      relay.rewardListener = listener;
   }

   public static void setBannerListener(AdEventRelay relay, BannerEventListener listener) {
      relay.bannerListener = listener;
   }
}
