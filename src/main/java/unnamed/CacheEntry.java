/*
 * Holds a JSON payload, a timestamp, a count and an enabled flag as public final fields, built
 * through a mutable Builder. Equality and hashing cover all four fields, so two entries match only
 * when every field matches.
 */
package unnamed;

import org.json.JSONObject;

public class CacheEntry {

    public final JSONObject json;
    public final long timestamp;
    public final int count;
    public final boolean enabled;

    private CacheEntry(long timestamp, int count, boolean enabled, JSONObject json) {
        this.timestamp = timestamp;
        this.count = count;
        this.enabled = enabled;
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheEntry)) return false;
        CacheEntry cacheEntry = (CacheEntry) o;
        return timestamp == cacheEntry.timestamp &&
                count == cacheEntry.count &&
                enabled == cacheEntry.enabled &&
                HashUtils.equal(json, cacheEntry.json);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal entries produce equal hashes.
        return HashUtils.hash(timestamp, count, enabled, json);
    }

    public static class Builder {

        /**
         * build reads these public fields as they stand; enabled has no setter here, so it stays
         * false unless the field is assigned directly.
         */
        public long timestamp;
        /**
         * count starts at 0; timestamp stays 0 and json null by Java defaults until they are set.
         */
        public int count = 0;
        public boolean enabled;
        public JSONObject json;

        public CacheEntry build() {
            return new CacheEntry(timestamp, count, enabled, json);
        }

        public Builder setJson(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

    }

}
