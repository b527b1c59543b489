/*
 * Keyed pool of bounded entries, capped in key count and entry size by PoolConfig. tryAcquire
 * timestamps an item, creates an entry for an unknown key, and evicts one existing entry first
 * when the pool already holds maxEntries. It then offers the item and reports a stats snapshot to
 * the item owner's metrics. takeEntry polls an item back out and reports it the same way.
 * tryAcquire, takeEntry and isAvailable all lock the pool object, so eviction, insertion and
 * removal do not interleave.
 */
package unnamed;

import android.os.Parcelable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourcePool implements PoolManager {
    /**
     * Maps each PoolKey to its PoolEntry. tryAcquire limits the key count to config.maxEntries.
     */
    public final ConcurrentHashMap pool;
    public final PoolConfig config;
    /**
     * Counts evictions, created entries, acquires, empty takes and missing takes. snapshot feeds
     * the metrics and describe feeds the debug log.
     */
    public final PoolStats poolStats;

    public ResourcePool(PoolConfig config) {
        super();
        this.pool = new ConcurrentHashMap(config.maxEntrySize);
        this.config = config;
        this.poolStats = new PoolStats();
    }

    @Override
    public final synchronized boolean tryAcquire(PoolKey key, PoolItem item) {
        PoolEntry acquiredEntry;
        PoolEntry poolEntry = (PoolEntry) this.pool.get(key);
        // The item is timestamped before any lookup, so a rejected item still carries the time of
        // the attempt.
        item.timestamp = SupplierCache.getClock().currentTimeMillis();
        if(poolEntry == null) {
            // A new entry holds up to maxEntrySize items and its expiry is in milliseconds, so 30
            // seconds becomes 30000.
            poolEntry = new PoolEntry(this.config.maxEntrySize, this.config.expirySeconds * 1000);
            // Eviction runs only for a key not yet present and only when the count equals
            // maxEntries exactly. Adding to an existing key never evicts.
            if(this.pool.size() == this.config.maxEntries) {
                PoolKey evictKey = null;
                int strategy = this.config.evictionStrategy;
                if(strategy == 0) {
                    throw null;
                }
                // the pool is full: evict one entry chosen by the configured strategy
                switch(strategy - 1) {
                    case 0: {
                        // Only a strictly smaller value replaces the candidate, so ties go to the
                        // entry met first in map iteration order.
                        long lowestCreated = 0x7FFFFFFFFFFFFFFFL;
                        for(Object entry: this.pool.entrySet()) {
                            Object value = ((Map.Entry)entry).getValue();
                            if(((PoolEntry)value).getCreatedTime() < lowestCreated) {
                                lowestCreated = ((PoolEntry)value).getCreatedTime();
                                evictKey = (PoolKey)((Map.Entry)entry).getKey();
                            }
                        }
                        if(evictKey != null) {
                            this.pool.remove(evictKey);
                        }
                        break;
                    }
                    case 1: {
                        long lowestAccess = 0x7FFFFFFFFFFFFFFFL;
                        for(Object entry: this.pool.entrySet()) {
                            Object value = ((Map.Entry)entry).getValue();
                            if(((PoolEntry)value).getLastAccessTime() < lowestAccess) {
                                lowestAccess = ((PoolEntry)value).getLastAccessTime();
                                evictKey = (PoolKey)((Map.Entry)entry).getKey();
                            }
                        }
                        if(evictKey != null) {
                            this.pool.remove(evictKey);
                        }
                        break;
                    }
                    case 2: {
                        // Same scan by access count. For counts 5, 2 and 2 in iteration order, the
                        // first entry with 2 is evicted.
                        int fewestAccesses = 0x7FFFFFFF;
                        for(Object entry: this.pool.entrySet()) {
                            Object value = ((Map.Entry)entry).getValue();
                            if(((PoolEntry)value).getAccessCount() < fewestAccesses) {
                                fewestAccesses = ((PoolEntry)value).getAccessCount();
                                evictKey = (PoolKey)((Map.Entry)entry).getKey();
                            }
                        }
                        if(evictKey != null) {
                            this.pool.remove(evictKey);
                        }
                    }
                }

                this.poolStats.recordEviction();
            }

            // The new entry is stored before the offer, so its key stays in the pool even if the
            // first item is rejected.
            this.pool.put(key, poolEntry);
            this.poolStats.recordEntryCreated();
        }

        if(poolEntry.offer(item)) {
            acquiredEntry = poolEntry;
        }
        else {
            acquiredEntry = null;
        }

        this.poolStats.recordAcquire();
        // Metrics get the snapshot's first and second values plus the entry's option count,
        // wrapped in an in-memory config spec.
        PoolStatsSnapshot snapshot = this.poolStats.snapshot();
        MutableOptions mutableOptions = poolEntry.getOptions();
        SpecBuilder specBuilder = ItemList.newBuilder();
        ConfigMessageBuilder configBuilder = ConfigMessage10.newBuilder();
        configBuilder.setMode(SubMode.IN_MEMORY);
        FeatureSettingsBuilder settingsBuilder = FeatureSettings.newBuilder();
        settingsBuilder.setFirst(snapshot.first);
        settingsBuilder.setSecond(snapshot.second);
        settingsBuilder.setCount(mutableOptions.count);
        configBuilder.setFeatureSettings(settingsBuilder);
        specBuilder.setSpec(configBuilder);
        ItemList specList = (ItemList)specBuilder.build();
        // Metrics go to the item's owner component, so item.owner must be set before calling.
        item.owner.getComponent().getMetrics().recordPut(specList);
        this.logPoolState();
        return acquiredEntry != null;
    }

    @Override
    public final boolean isAvailable(PoolKey key) {
        synchronized(this) {
            PoolEntry poolEntry = (PoolEntry)this.pool.get(key);
            return poolEntry == null ? true : poolEntry.size() < this.config.maxEntrySize;
        }
    }

    @Override
    public final synchronized PoolItem takeEntry(PoolKey key) {
        PoolItem poolItem;
        PoolEntry poolEntry = (PoolEntry)this.pool.get(key);
        if(poolEntry != null) {
            poolItem = poolEntry.poll();
            if(poolItem == null) {
                this.poolStats.recordEmptyEntry();
            }

            MutableOptions mutableOptions = poolEntry.getOptions();
            // Metrics are reported only when an item actually came out, using the entry's enabled
            // flag and count.
            if(poolItem != null) {
                SpecBuilder specBuilder = ItemList.newBuilder();
                ConfigMessageBuilder configBuilder = ConfigMessage10.newBuilder();
                configBuilder.setMode(SubMode.IN_MEMORY);
                SubConfigBuilder subConfigBuilder = SubConfig.newBuilder();
                subConfigBuilder.setEnabled(mutableOptions.enabled);
                subConfigBuilder.setCount(mutableOptions.count);
                configBuilder.setSubConfig(subConfigBuilder);
                specBuilder.setSpec(configBuilder);
                ItemList specList = (ItemList)specBuilder.build();
                poolItem.owner.getComponent().getMetrics().recordTake(specList);
            }

            this.logPoolState();
        }
        else {
            this.poolStats.recordMissingEntry();
            poolItem = null;
            this.logPoolState();
        }

        return poolItem;
    }

    @Override
    public final PoolKey createEntry(AdEventData eventData, String name, KeyOptions options) {
        int formatCode = new FormatInfo(this.config.format).resolve().code;
        return new PoolEntryImpl(eventData, name, formatCode, this.config.keyConfig, options);
    }

    /**
     * Does nothing unless POOL_DEBUG_LOGGING is on. Otherwise it prints a header with the tag and
     * stats, then one numbered block per entry with its value, key hash, a "[ ]" for each free
     * slot and its debug info. With maxEntries 3, maxEntrySize 2 and one entry holding one item,
     * the dump shows entry 1 with one "[ ]", then bare rows "2." and "3.".
     */
    public final void logPoolState() {
        Parcelable.Creator creator = PoolConfig.CREATOR;
        if(((Boolean)ConfigStore.getInstance().get(Flags2.POOL_DEBUG_LOGGING)).booleanValue()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.config.tag);
            stringBuilder.append(" PoolCollection");
            stringBuilder.append(this.poolStats.describe());
            int index = 0;
            for(Object entry: this.pool.entrySet()) {
                ++index;
                stringBuilder.append(index);
                stringBuilder.append(". ");
                stringBuilder.append(((Map.Entry)entry).getValue());
                stringBuilder.append("#");
                stringBuilder.append(((PoolKey)((Map.Entry)entry).getKey()).hashCode());
                stringBuilder.append("    ");
                for(int i = 0; i < ((PoolEntry)((Map.Entry)entry).getValue()).size(); ++i) {
                    stringBuilder.append("");
                }

                for(int slot = ((PoolEntry)((Map.Entry)entry).getValue()).size(); slot < this.config.maxEntrySize; ++slot) {
                    stringBuilder.append("[ ]");
                }

                stringBuilder.append("\n");
                stringBuilder.append(((PoolEntry)((Map.Entry)entry).getValue()).getDebugInfo());
                stringBuilder.append("\n");
            }

            // index continues from the entry count, so bare rows fill up to maxEntries. A pool
            // already at or above that count gets none.
            while(index < this.config.maxEntries) {
                ++index;
                stringBuilder.append(index);
                stringBuilder.append(".\n");
            }

            Logger9.debug(stringBuilder.toString());
        }
    }

    @Override
    public final PoolConfig getConfig() {
        return this.config;
    }
}
