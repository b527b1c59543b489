/*
 * Supplies five Logger12 instances, all created once in the constructor, and resets Timber's
 * global tree list while doing so.
 */
package unnamed;

import timber.log.Timber;

public final class PlayerModules implements ModuleProvider {
    public final Logger12 playerModule;
    public final Logger12 sessionModule;
    public final Logger12 analyticsModule;
    public final Logger12 cacheModule;
    public final Logger12 networkModule;

    public PlayerModules() {
        Timber.Forest rootTree = Timber.Forest;
        // uprootAll removes every tree planted anywhere in the process, so constructing this class
        // discards any other logging trees.
        rootTree.uprootAll();
        // Only when the feature flag is on is a ModuleLogTree planted, built from class references
        // to the five logger types and ReleaseLogTree. Otherwise Timber is left with no trees.
        if (FeatureFlags.isFeatureEnabled()) {
            rootTree.plant(new ModuleLogTree(
                    ClassRefs.of(PlayerLogger.class),
                    ClassRefs.of(LoggerAdapter.class),
                    ClassRefs.of(AppLogBridge.class),
                    ClassRefs.of(CacheLogger.class),
                    ClassRefs.of(NetworkLogger.class),
                    ClassRefs.of(ReleaseLogTree.class)));
        }
        this.playerModule = new PlayerLogger();
        this.sessionModule = new LoggerAdapter();
        this.analyticsModule = new AppLogBridge();
        this.cacheModule = new CacheLogger();
        this.networkModule = new NetworkLogger();
    }

    @Override
    public Logger12 getPlayerModule() {
        return this.playerModule;
    }

    @Override
    public Logger12 getNetworkModule() {
        return this.networkModule;
    }

    @Override
    public Logger12 getSessionModule() {
        return this.sessionModule;
    }

    @Override
    public Logger12 getAnalyticsModule() {
        return this.analyticsModule;
    }

    @Override
    public Logger12 getCacheModule() {
        return this.cacheModule;
    }
}
