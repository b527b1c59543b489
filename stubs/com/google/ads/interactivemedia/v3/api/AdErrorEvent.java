// Stands in for the IMA SDK's AdErrorEvent (the IMA SDK is not served here): the members the app's
// ads player reads.
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {
    AdError getError();

    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
