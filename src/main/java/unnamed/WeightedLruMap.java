/*
 * Sized LRU map backing SizedResponseCache. Each entry weighs its stored size, and each entry the
 * base class reports as removed goes to the owning cache's weak cache.
 */
package unnamed;

public final class WeightedLruMap extends SizedLruCache {
    public final SizedResponseCache cache;

    public WeightedLruMap(long j, SizedResponseCache cache) {
        super(j);
        this.cache = cache;
    }

    @Override
    public void entryRemoved(Object obj, Object obj2, Object obj3) {
        onEntryRemoved((ImageMemoryCache.Key) obj, (SizedResponseCache.Entry) obj2, (SizedResponseCache.Entry) obj3);
    }

    @Override
    public long sizeOf(Object obj, Object obj2) {
        return entrySize((ImageMemoryCache.Key) obj, (SizedResponseCache.Entry) obj2);
    }

    // Entries leaving the strong cache move on to the weak cache.
    public void onEntryRemoved(ImageMemoryCache.Key key, SizedResponseCache.Entry oldEntry, SizedResponseCache.Entry newEntry) {
        // Only the removed oldEntry is forwarded, with its image, extras and size; newEntry is not
        // read.
        SizedResponseCache.getBackend(this.cache).put(key, oldEntry.getImage(), oldEntry.getExtras(), oldEntry.getSize());
    }

    public long entrySize(ImageMemoryCache.Key key, SizedResponseCache.Entry entry) {
        return entry.getSize();
    }
}
