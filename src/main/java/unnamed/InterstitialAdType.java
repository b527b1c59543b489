/*
 * Ad type key that names itself "interstitial"; its shared instance comes from
 * AdModelFactoryModule.
 */
package unnamed;

public final class InterstitialAdType implements KeySetProvider {
    public static InterstitialAdType getInstance() {
        return AdModelFactoryModule.interstitialAdType();
    }

    @Override
    public final Object getTypeName() {
        return "interstitial";
    }
}
