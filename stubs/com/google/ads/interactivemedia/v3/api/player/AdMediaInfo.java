// Stands in for the IMA SDK's AdMediaInfo (the IMA SDK is not served here): the ad media an ad
// player is asked to play, by its url.
package com.google.ads.interactivemedia.v3.api.player;

public final class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
