/*
 * Holds static flag definitions, each built by ptx.a from a string key and a default boolean.
 */
package unnamed;

public abstract class AdsFlags {

    /**
     * The four keys ending in red_button default to false; the other three flags default to true.
     */
    public static final ptx adapterInitializationRedButton = ptx.a("gads:adapter_initialization:red_button", false);
    public static final ptx adapterSettingsRedButton = ptx.a("gads:adapter_settings:red_button", false);
    public static final ptx adsServiceForceStopRedButton = ptx.a("gads:ads_service_force_stop:red_button", false);
    public static final ptx adServingEnabled = ptx.a("gads:ad_serving:enabled", true);
    public static final ptx adaptiveBannerFailInvalidAdSize = ptx.a("gads:adaptive_banner:fail_invalid_ad_size", true);
    public static final ptx sdkUseDynamicModule = ptx.a("gads:sdk_use_dynamic_module", true);
    public static final ptx signalAdaptersRedButton = ptx.a("gads:signal_adapters:red_button", false);
}
