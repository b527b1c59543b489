/*
 * Key built from a UsageReportingApiClient, its Options and a name. The hash of all three is
 * computed once in the constructor and returned by hashCode, and equals compares the same three
 * fields, so keys built from equal parts match in hash-based maps.
 */
package unnamed;

public final class CacheKey {
    public final UsageReportingApiClient config;
    public final int hash;
    public final String name;
    public final UsageReportingApiClient.Options variant;

    public static CacheKey create(UsageReportingApiClient usageReportingApiClient, UsageReportingApiClient.Options options, String str) {
        return new CacheKey(usageReportingApiClient, options, str);
    }

    public CacheKey(UsageReportingApiClient usageReportingApiClient, UsageReportingApiClient.Options options, String str) {
        this.config = usageReportingApiClient;
        this.variant = options;
        this.name = str;
        this.hash = HashUtils.hash(usageReportingApiClient, options, str);
    }

    public final String getKeyId() {
        // Only config feeds the id, so keys that differ only in variant or name share the same id.
        return this.config.getApiName();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        return HashUtils.equal(this.config, cacheKey.config) && HashUtils.equal(this.variant, cacheKey.variant) && HashUtils.equal(this.name, cacheKey.name);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
