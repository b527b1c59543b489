/*
 * Declares the operations of an Android IInterface for one ad: loading and ready checks, pause,
 * resume and destroy, listeners for ad, app, video and paid events, and view attach, detach and
 * load calls that each take a ClientIdentity.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface AdServiceClient extends IInterface {
    boolean isLoading();

    void destroy();

    void setAdUnitId(String str);

    void attachView(ClientIdentity identity);

    void setAdListener(AdListenerBinder listener);

    void initialize(ClientIdentity identity);

    void setAppEventListener(AppEventListenerBinder listener);

    String getMediationAdapterClassName();

    void setVideoListener(AdEventListener2 adEventListener2);

    Bundle getExtras();

    void detachView(ClientIdentity identity);

    void setUserId(String str);

    void pause();

    boolean isReady();

    void resume();

    void setOnPaidEventListener(PaidEventListenerBinder listener);

    void setMuted(boolean z);

    void loadAd(ClientIdentity identity);

    void recordImpression();

    VideoControllerBinder getVideoController();
}
