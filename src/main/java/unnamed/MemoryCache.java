/*
 * Defines an in-memory cache of Values by Key, plus a Builder that assembles the implementation.
 * The Builder picks a reference store, weak when useLru is set and strong otherwise. It wraps that
 * store in a limiter: a SizedResponseCache capped by maxSizeBytesFactory when limitSize is set and
 * the cap is positive, or an UnlimitedCache otherwise. MemoryCacheImpl receives both. While
 * limitSize is true, setPercent must run before build, since build fails without a size factory.
 * Key and Value pass their extras through toImmutableMap and compare by both fields.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface MemoryCache {
    public void clear();

    public Value get(Key var1);

    public long getSize();

    public void put(Key var1, Value var2);

    public void trimToSize(long var1);

    final class Builder {
        public boolean limitSize = true;
        public boolean useLru = true;
        public Function0 maxSizeBytesFactory;

        /**
         * Scales the byte count from MemoryUtils.getMemoryClassBytes by the fraction and truncates
         * it. Example: 268435456 and 0.25 give 67108864.
         */
        public static long computeMaxBytes(double d2, Context context) {
            return (long)((double)MemoryUtils.getMemoryClassBytes(context) * d2);
        }
        public final Builder setPercent(Context context, double d2) {
            // Both ends are allowed; NaN fails both comparisons and is rejected like any
            // out-of-range value.
            if (0.0 <= d2 && d2 <= 1.0) {
                // The size is computed later, when build invokes the factory, not here.
                this.maxSizeBytesFactory = () -> computeMaxBytes(d2, context);
                return this;
            }
            Preconditions6.fail("percent must be in the range [0.0, 1.0].");
            return null;
        }

        public final MemoryCache build() {
            // useLru chooses the store: true gives WeakReferenceCache, false gives
            // StrongReferenceCache.
            ReferenceCache referenceCache = this.useLru ? new WeakReferenceCache() : new StrongReferenceCache();
            CacheLimiter limiter;
            if (this.limitSize) {
                Function0 factory = this.maxSizeBytesFactory;
                // With limitSize set and no factory, meaning setPercent was never called, build
                // fails here.
                if (factory == null) {
                    CoroutineErrors.fail("maxSizeBytesFactory == null");
                    return null;
                }
                // The factory is invoked on each build, so each built cache fixes its cap at that
                // moment.
                long maxSizeBytes = ((Number)factory.invoke()).longValue();
                // A cap of 0 or less, such as the one percent 0.0 gives, turns the limit off
                // instead of making a cache that holds nothing.
                limiter = maxSizeBytes > 0L ? new SizedResponseCache(maxSizeBytes, referenceCache) : new UnlimitedCache(referenceCache);
            } else {
                limiter = new UnlimitedCache(referenceCache);
            }
            return new MemoryCacheImpl(limiter, referenceCache);
        }

        /**
         * When the mask has the bit with value 2 set, the passed percent is ignored and
         * MemoryUtils.defaultPercent(context) is used in its place. Example: mask 2 with d2 0.9
         * still uses the default.
         */
        public static Builder setPercent$default(Builder builder, Context context, double d2, int n, Object object) {
            if ((n & 2) != 0) {
                d2 = MemoryUtils.defaultPercent(context);
            }
            return builder.setPercent(context, d2);
        }
    }

    public static final class Key {
        public final String key;
        public final Map extras;

        public Key(String string, Map extras) {
            this.key = string;
            this.extras = CollectionUtils3.toImmutableMap(extras);
        }

        public final Map getExtras() {
            return this.extras;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Key)) {
                return false;
            }
            Key key2 = (Key)object;
            if (!ObjectEquality.areEqual(this.key, key2.key)) {
                return false;
            }
            return ObjectEquality.areEqual(this.extras, key2.extras);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal keys hash alike; key must
            // be non-null here. Example: key "a" (hash 97) with empty extras (hash 0) gives
            // 97*31+0 = 3007.
            return this.key.hashCode() * 31 + this.extras.hashCode();
        }

        @Override
        public String toString() {
            return "Key(key=" + this.key + ", extras=" + this.extras + ')';
        }
    }

    public static final class Value {
        public final ImageRef image;
        public final Map extras;

        public Value(ImageRef imageRef, Map extras) {
            this.image = imageRef;
            this.extras = CollectionUtils3.toImmutableMap(extras);
        }

        public final ImageRef getImage() {
            return this.image;
        }

        public final Map getExtras() {
            return this.extras;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Value)) {
                return false;
            }
            Value value = (Value)object;
            if (!ObjectEquality.areEqual(this.image, value.image)) {
                return false;
            }
            return ObjectEquality.areEqual(this.extras, value.extras);
        }

        @Override
        public int hashCode() {
            // Follows the same scheme as Key.hashCode; image must be non-null here.
            return this.image.hashCode() * 31 + this.extras.hashCode();
        }

        @Override
        public String toString() {
            return "Value(image=" + this.image + ", extras=" + this.extras + ')';
        }
    }

}
