/*
 * Serializes a cache entry and hands the bytes to a CacheWriter as a LogRecord, reporting success
 * as a boolean.
 */
package unnamed;

public final class CachedEntryWriter implements LogEventHandler {
    public final Serializer serializer;
    public final InternalLogger internalLogger;

    public CachedEntryWriter(Serializer serializer, InternalLogger internalLogger) {
        this.serializer = serializer;
        this.internalLogger = internalLogger;
    }

    @Override
    public boolean writeEntry(CacheWriter cacheWriter, Object entry, EventCategory eventType) {
        // Casts the untyped entry, so an argument that is not a CacheEntry fails with
        // ClassCastException here.
        return writeEvent(cacheWriter, (CacheEntry) entry, eventType);
    }

    public boolean writeEvent(CacheWriter cacheWriter, CacheEntry cacheEntry, EventCategory eventType) {
        byte[] serialized = EntrySerializer.serialize(this.serializer, cacheEntry, this.internalLogger);
        // A null serialization result returns false before the writer is touched.
        if (serialized == null) {
            return false;
        }
        // Holding this instance's lock keeps writes issued through one CachedEntryWriter from
        // running concurrently.
        synchronized (this) {
            if (!cacheWriter.write(new LogRecord(serialized, null, 2, null), null, eventType)) {
                return false;
            }
            return true;
        }
    }
}
