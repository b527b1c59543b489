/*
 * Builds a new ShareController from its three dependencies on each call, with no caching.
 */
package unnamed;

public final class ShareControllerFactory {
    public final ShareController create(ActivityHelper runnable, ShareApplicationData applicationDataMap, Courier networkModule) {
        return new ShareController(runnable, applicationDataMap, networkModule);
    }
}
