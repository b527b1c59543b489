/*
 * Declares the calls one side of an Android binder connection exposes for ad work. Each request
 * method takes an ad unit id string, a request data string, an AdEventData, a ClientIdentity and
 * an options object for its format, returns nothing, and reports back through listener objects.
 * The boolean methods take only a ClientIdentity, and three getters return a version or info
 * object. Because it extends IInterface, an implementation must also supply asBinder().
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface AdServiceBinder extends IInterface {
  void requestBanner(
      String adUnitId,
      String requestData,
      AdEventData adEventData,
      ClientIdentity clientParams,
      RemoteService remoteParams,
      AdEventCallback callbackListener);

  boolean isAdReady(ClientIdentity clientInfo);

  void onAdUnitChanged(String adUnitId);

  void requestInterstitial(
      String adUnitId,
      String requestData,
      AdEventData adEventData,
      ClientIdentity clientParams,
      AdOptions options,
      AdEventCallback callbackListener,
      RequestListener requestListener);

  boolean isAdShown(ClientIdentity clientParams);

  void requestNative(
      String adUnitId,
      String requestData,
      AdEventData adEventData,
      ClientIdentity clientParams,
      NativeOptions nativeParams,
      AdEventCallback callbackListener);

  /**
   * Unlike the other request methods, this one puts the ClientIdentity first and takes two Bundles
   * in place of the request data, event data and options object.
   */
  void requestRewarded(
      ClientIdentity clientParams,
      String adUnitId,
      Bundle componentNames,
      Bundle bundle,
      RequestListener listener,
      RewardListener rewardListener);

  void requestAppOpen(
      String adUnitId,
      String requestData,
      AdEventData adEventData,
      ClientIdentity clientParams,
      AdOptions options,
      AdEventCallback callbackListener,
      RequestListener requestListener);

  void requestVideo(
      String adUnitId,
      String requestData,
      AdEventData adEventData,
      ClientIdentity clientParams,
      VideoOptions options,
      AdEventCallback listener,
      VideoListener videoListener);

  void requestRecord(
      String adUnitId,
      String requestData,
      AdEventData adEventData,
      ClientIdentity info,
      RecordOptions config,
      AdEventCallback callback);

  void requestAdLoad(
      String adUnitId,
      String requestData,
      AdEventData adEventData,
      ClientIdentity clientParams,
      VideoOptions options,
      AdEventCallback callbackListener);

  boolean isAdLoaded(ClientIdentity clientInfo);

  void requestSignal(
      String adUnitId,
      String requestData,
      AdEventData adEventData,
      ClientIdentity clientParams,
      RecordOptions options,
      AdEventCallback callbackListener);

  AdVersion getConfig();

  AdInfo getAdInfo();

  AdInfo getAdMetadata();
}
