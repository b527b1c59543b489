// Stands in for the IMA SDK's AdEvent (the IMA SDK and media3's IMA extension are not served here):
// the members the app's ads player reads. The stand-in ads loader plays no ads, so sends none.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    AdEventType getType();

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    enum AdEventType {
        AD_PROGRESS,
        ALL_ADS_COMPLETED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
    }
}
