/*
 * Binder interface (it extends IInterface) through which an ad's lifecycle is reported. It covers
 * loading and delivery, opening, closing and clicks, impressions, video playback, rewards, app and
 * custom events, request tracking, and errors given as a code alone or a code with a message.
 */
package unnamed;

import android.os.IInterface;

public interface AdEventCallback extends IInterface {
    void onAdClicked();

    void onAdClosed();

    void onAdDelivered(AppServiceInterface appServiceInterface, String str);

    void onAdLeftApp();

    void onAdLoaded();

    void onAdOpened();

    void onAppEvent(String str, String str2);

    void onCustomEvent(VersionInfo versionInfo);

    void onError(int i);

    void onErrorDetailed(int i, String str);

    void onImpression();

    void onMessage(String str);

    void onRequestFailed(ItemConfig itemConfig);

    void onRequestSent(ItemConfig itemConfig);

    void onRewardClaimed();

    void onRewardGranted();

    void onSignalReceived(RewardAmount rewardAmount);

    void onVideoEnded();

    void onVideoError(int i);

    void onVideoPaused();

    void onVideoStarted();
}
