/*
 * Looks for disk-cached data for a list of keys. startNext walks the keys in order, looks up each
 * key's file in the helper's disk cache, and tries that file's model loaders until one yields load
 * data the helper can decode; it then starts that fetch with this object as the callback.
 * sourceIndex, loaderIndex and modelLoaders persist between calls, so a repeated startNext resumes
 * where the previous one stopped. Fetch results go to the outer callback tagged DATA_DISK_CACHE.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class DiskCacheDataGenerator implements FetcherGenerator, Fetcher.Callback {

    public SourceKey currentKey;
    public List modelLoaders;
    public int loaderIndex;
    /**
     * Volatile, so a cancel call on another thread sees the most recent assignment made by
     * startNext.
     */
    public volatile CacheModelLoader.LoadData loadData;
    public File cacheFile;
    /**
     * Starts at -1 so that the first increment in startNext points at keys[0].
     */
    public int sourceIndex = -1;
    public final List keys;
    public final CacheHelper helper;
    public final FetcherGenerator.Callback callback;

    public DiskCacheDataGenerator(CacheHelper helper, FetcherGenerator.Callback callback) {
        this(helper.getCacheKeys(), helper, callback);
    }

    public DiskCacheDataGenerator(List keys, CacheHelper helper, FetcherGenerator.Callback callback) {
        this.keys = keys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        Logger6.logDebug("DataCacheGenerator.startNext");

        try {
            // Moves to the next key until one has a cache file with untried loaders; running out
            // of keys returns false. Example: with two keys, where key 0 has no file and key 1 has
            // a file with three loaders, the loop ends with sourceIndex 1 and loaderIndex 0.
            while (modelLoaders == null || !hasMoreLoaders()) {
                sourceIndex++;
                if (sourceIndex >= keys.size()) {
                    return false;
                }
                SourceKey key = (SourceKey) keys.get(sourceIndex);
                OriginalCacheKey originalKey = new OriginalCacheKey(key, helper.getSignature());
                cacheFile = helper.getDiskCache().get(originalKey);

                if (cacheFile != null) {
                    this.currentKey = key;
                    modelLoaders = helper.getModelLoaders(cacheFile);
                    loaderIndex = 0;
                }
            }

            // Cleared so that cancel cannot reach a fetcher from an earlier attempt while no new
            // fetch is running.
            loadData = null;
            boolean started = false;
            
            // loaderIndex is incremented before the loader is used, so a later startNext call
            // moves on to the next loader instead of retrying this one.
            while (!started && hasMoreLoaders()) {
                CacheModelLoader modelLoader = (CacheModelLoader) modelLoaders.get(loaderIndex++);
                loadData = modelLoader.buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
                
                // A loader is accepted only if it built load data and the helper has a load path
                // for the fetcher's data class; otherwise the loop tries the next loader.
                if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                    loadData.fetcher.loadData(helper.getPriority(), this);
                    started = true;
                }
            }

            return started;
        } finally {
            // Placed in finally so the reset runs on every return path and also when an exception
            // escapes.
            Logger6.reset();
        }
    }

    public final boolean hasMoreLoaders() {
        return loaderIndex < modelLoaders.size();
    }

    @Override
    public void cancel() {
        CacheModelLoader.LoadData localLoadData = loadData;
        if (localLoadData != null) {
            localLoadData.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // currentKey is passed both as the source key and as the last argument of the ready
        // callback.
        callback.onFetcherReady(currentKey, data, loadData.fetcher, DataSource3.DATA_DISK_CACHE, currentKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onFetcherFailed(currentKey, e, loadData.fetcher, DataSource3.DATA_DISK_CACHE);
    }
}
