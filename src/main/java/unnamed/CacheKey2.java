/*
 * Immutable key made of a name, two Descriptors and a major/minor pair, with equality and hashing
 * over all five fields. The constructor requires that major and minor are not both non-zero,
 * passes name through a null check, and rejects a null keyValue.
 */
package unnamed;

public final class CacheKey2
{
    public final String name;
    public final Descriptor keyType;
    public final Descriptor keyValue;
    public final int major;
    public final int minor;
    
    public CacheKey2(final String name, final Descriptor keyType, final Descriptor keyValue, final int major, final int minor) {
        // At most one of major and minor may be non-zero
        boolean b = true;
        if (major != 0) {
            if (minor != 0) {
                b = false;
            }
        }
        Assertions2.checkArgument(b);
        Assertions2.checkNotNull(name);
        this.name = name;
        this.keyType = keyType;
        if (keyValue != null) {
            this.keyValue = keyValue;
            this.major = major;
            this.minor = minor;
            return;
        }
        // throw null raises a NullPointerException, so keyValue is never null once a key exists.
        throw null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Exact class equality is required, so an instance of any other class never equals a
            // key.
            if (CacheKey2.class == o.getClass()) {
                final CacheKey2 cacheKey2 = (CacheKey2)o;
                if (this.major != cacheKey2.major) {
                    return false;
                }
                if (this.minor != cacheKey2.minor) {
                    return false;
                }
                if (!this.name.equals(cacheKey2.name)) {
                    return false;
                }
                if (!this.keyType.equals(cacheKey2.keyType)) {
                    return false;
                }
                if (!this.keyValue.equals(cacheKey2.keyValue)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The usual 17/31 hash: 527 is 17 × 31, so the seed is folded into the first term. For
        // example, major 1 and minor 0 give (1 + 527) × 31 + 0 = 16368 before the name hash is
        // mixed in.
        return ((((this.major + 527) * 31 + this.minor) * 31 + this.name.hashCode()) * 31 + this.keyType.hashCode()) * 31 + this.keyValue.hashCode();
    }
}
