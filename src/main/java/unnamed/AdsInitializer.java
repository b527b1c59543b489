/*
 * Keeps one process-wide instance, created lazily under the class lock, that holds the ad client
 * plugin and the current request configuration. setPlugin forwards a plugin name to that client
 * and needs the client to be assigned first.
 */
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;

public final class AdsInitializer {
    public static AdsInitializer instance;
    public AdsClientInterface plugin;
    public final Object instanceLock = new Object();
    public boolean initializing = false;
    public boolean initialized = false;
    public final Object pluginLock = new Object();
    public AdRequestConfig requestConfiguration = new AdRequestConfig.Builder().build();
    public final ArrayList pendingCallbacks = new ArrayList();

    /**
     * Creation and read both happen under the class monitor, so concurrent first calls all get the
     * same object.
     */
    public static AdsInitializer getInstance() {
        AdsInitializer adsInitializer;
        synchronized (AdsInitializer.class) {
            if (instance == null) {
                instance = new AdsInitializer();
            }
            adsInitializer = instance;
        }
        return adsInitializer;
    }

    public final AdRequestConfig getRequestConfiguration() {
        return this.requestConfiguration;
    }

    public final void setPlugin(String str) {
        synchronized (this.pluginLock) {
            // The state check fails before any remote call when the client is still null.
            StateChecks.checkState(this.plugin != null, "MobileAds.initialize() must be called prior to setting the plugin.");
            try {
                this.plugin.setPlugin(str);
            } catch (RemoteException e) {
                Logger9.error("Unable to set plugin.", e);
            }
        }
    }
}
