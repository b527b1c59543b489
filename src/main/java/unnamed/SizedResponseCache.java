/*
 * Size-bounded strong in-memory image cache layered over a weak cache. Entries live in a
 * WeightedLruMap weighed by their stored size. Each entry the map reports as removed is passed on
 * to the weak cache, and set sends an image larger than the whole limit straight there. get reads
 * only the strong map, so images that moved on are not found here.
 */
package unnamed;

import java.util.Map;

public final class SizedResponseCache implements StrongImageCache {
    public final ResponseCache weakCache;
    public final WeightedLruMap lruMap;

    public SizedResponseCache(long j, ResponseCache weakCache) {
        this.weakCache = weakCache;
        // Passing this lets the map reach the weak cache through getBackend when entries leave it.
        this.lruMap = new WeightedLruMap(j, this);
    }

    public static final ResponseCache getBackend(SizedResponseCache cache) {
        return cache.weakCache;
    }

    @Override
    public ImageMemoryCache.Value get(ImageMemoryCache.Key key) {
        Entry entry = (Entry) this.lruMap.get(key);
        if (entry != null) {
            return new ImageMemoryCache.Value(entry.getImage(), entry.getExtras());
        }
        return null;
    }

    @Override
    public void set(ImageMemoryCache.Key key, CachedImage image, Map map, long j) {
        long maxSize = getMaxSize();
        SizedLruCache lru = this.lruMap;
        // Example: with a max size of 100, an entry of size 100 is stored here, while one of size
        // 101 drops any existing strong entry for the key and goes to the weak cache.
        if (j <= maxSize) {
            lru.put(key, new Entry(image, map, j));
            return;
        }
        // Too large for the strong cache: hand it to the weak cache instead.
        lru.remove(key);
        this.weakCache.put(key, image, map, j);
    }

    @Override
    public void trimToSize(long j) {
        this.lruMap.trimToSize(j);
    }

    @Override
    public void clear() {
        this.lruMap.clear();
    }

    @Override
    public boolean remove(ImageMemoryCache.Key key) {
        return this.lruMap.remove(key) != null;
    }

    public long getMaxSize() {
        return this.lruMap.getMaxSize();
    }

    @Override
    public long getSize() {
        return this.lruMap.getSize();
    }

    public static final class Entry {
        public final CachedImage image;
        public final Map extras;
        public final long size;

        public Entry(CachedImage image, Map extras, long size) {
            this.image = image;
            this.extras = extras;
            this.size = size;
        }

        public final Map getExtras() {
            return extras;
        }

        public final CachedImage getImage() {
            return image;
        }

        public final long getSize() {
            return size;
        }
    }
}
