/*
 * Static entry point around one shared MobileAdsInitializer. init hands it the application context
 * rather than the caller's context, and isInitialized simply asks the initializer.
 */
package unnamed;

import android.content.Context;

public abstract class SdkBootstrap {
    public static final MobileAdsInitializer sdkManager = new MobileAdsInitializer();

    public static void init(Context context) {
        sdkManager.initialize(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return sdkManager.isInitialized();
    }
}
