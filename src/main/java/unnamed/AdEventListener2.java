/*
 * Ad lifecycle callback on an IInterface: metadata, open, close, load, failure with an integer
 * code, leaving the app, click and impression.
 */
package unnamed;

import android.os.IInterface;

public interface AdEventListener2 extends IInterface {
    void onAdMetadata(AdLoadedEvent event);

    void onAdOpened();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdClicked();

    void onAdImpression();
}
