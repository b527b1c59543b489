// Stands in for Google Mobile Ads' AdMob mediation adapter (the ads SDK is not rebuilt; no registry
// here serves play-services-ads): the banner controller names it only as the key of its network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
