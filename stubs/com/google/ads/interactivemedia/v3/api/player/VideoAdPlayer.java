// Stands in for the IMA SDK's VideoAdPlayer (the IMA SDK is not served here): only its callback,
// with the one event the app's callback takes (an ad's media starts playing).
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {
    interface VideoAdPlayerCallback {
        void onPlay(AdMediaInfo adMediaInfo);
    }
}
