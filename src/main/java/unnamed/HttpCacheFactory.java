/*
 * Builds a request queue from a NetworkClient over UrlConnectionStack and a 5 MiB
 * DiskResponseCache. The cache directory is supplied from the application context, and the final
 * queue argument is 4. start() is called before the queue is returned.
 */
package unnamed;

import android.content.Context;

public abstract class HttpCacheFactory {
    public static HttpRequestQueue create(Context context, FileStreamFactory fileStreamFactory) {
        NetworkClient network = new NetworkClient(new UrlConnectionStack(null, null));
        Context applicationContext = context.getApplicationContext();
        CacheDirectorySupplier cacheDirectory = new CacheDirectorySupplier(applicationContext);
        // 5 MiB disk cache
        HttpRequestQueue queue = new HttpRequestQueue(new DiskResponseCache(cacheDirectory, 5242880), network, 4);
        queue.start();
        return queue;
    }
}
