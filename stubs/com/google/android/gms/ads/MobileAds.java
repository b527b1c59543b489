// Stands in for Google Mobile Ads' MobileAds (the ads SDK is not rebuilt; no registry here serves
// play-services-ads): the one member the app calls.
package com.google.android.gms.ads;

import android.webkit.WebView;

public final class MobileAds {
    private MobileAds() {
    }

    /** Lets the ads SDK serve a web page's ads in this view; without the SDK there is nothing to link. */
    public static void registerWebView(WebView webView) {
    }
}
