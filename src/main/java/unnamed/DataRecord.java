/*
 * Mutable record of items, metadata, timestamps and a named byte payload.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DataRecord {

    public List items;
    public Map metadata;

    public long createdAt;
    public long updatedAt;
    public long expiresAt;

    public long lastAccessed;
    public byte[] data;
    public String name;


    /**
     * The comparison is strict: with expiresAt 100 the record is expired at 101 but not at 100.
     */
    public final boolean isExpiredAt(long timestamp) {
        return expiresAt < timestamp;
    }

    {
        this.metadata = Collections.emptyMap();
    }
}
