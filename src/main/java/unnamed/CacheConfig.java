/*
 * Describes a configuration record with a name, a version, timing fields, extras and a
 * string-to-string value map, read through typed getters. Builders come from newBuilder or
 * toBuilder. Their put calls store every value as a string, and build produces the concrete
 * CacheConfigImpl. The typed getters parse those strings back and return "", 0 or 0L when a key is
 * absent.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class CacheConfig {

    /**
     * Returns a new builder instance.
     */
    public static Builder newBuilder() {
        // Supplies an empty mutable map up front so put calls on the new builder have somewhere to
        // write.
        return new CacheConfigImpl.Builder().setValues(new HashMap<>());
    }

    abstract public String getName();

    abstract public Integer getVersion();

    abstract public long getTimestamp();

    abstract public long getDuration();

    abstract public CacheExtras getExtras();

    abstract public Map<String, String> getValues();

    public final String getString(String key) {
        String value = getValues().get(key);
        if (value == null) return "";

        return value;
    }

    public final int getInt(String key) {
        String value = getValues().get(key);
        if (value == null) return 0;

        // Integer.valueOf throws NumberFormatException for non-numeric text such as "abc", while
        // "42" yields 42. A missing key yields 0, which cannot be told apart from a stored "0".
        return Integer.valueOf(value);
    }

    public final long getLong(String key) {
        String value = getValues().get(key);
        if (value == null) return 0L;

        // Parses the same way as getInt but for longs; a value stored by putInt reads back fine
        // here, since both are decimal strings.
        return Long.valueOf(value);
    }

    public final Map<String, String> asMap() {
        // Returns a read-only view: callers cannot change it, but it reflects later changes to the
        // underlying map.
        return Collections.unmodifiableMap(getValues());
    }

    public Builder toBuilder() {
        // Copies the values into a new HashMap so puts on the returned builder leave this
        // instance's map unchanged; extras and the other fields are passed on as the same
        // references.
        return new CacheConfigImpl.Builder()
                .setName(getName())
                .setVersion(getVersion())
                .setExtras(getExtras())
                .setTimestamp(getTimestamp())
                .setDuration(getDuration())
                .setValues(new HashMap<>(getValues()));
    }

    /**
     * Builds an instance of {@link CacheConfig}.
     */
    public abstract static class Builder {

        abstract public Map<String, String> getValues();

        abstract public Builder setName(String name);

        abstract public Builder setVersion(Integer version);

        abstract public Builder setTimestamp(long timestamp);

        abstract public Builder setDuration(long timestamp);

        abstract public Builder setExtras(CacheExtras extras);

        abstract public Builder setValues(Map<String, String> values);

        /**
         * Puts the given string value for the given key.
         */
        public final Builder putString(String key, String value) {
            getValues().put(key, value);
            return this;
        }

        /**
         * Puts the given integer value for the given key.
         */
        public final Builder putInt(String key, int value) {
            // Stores the decimal text: putInt("n", 7) stores "7", which getInt("n") turns back
            // into 7.
            getValues().put(key, String.valueOf(value));
            return this;
        }

        /**
         * Puts the given long value for the given key.
         */
        public final Builder putLong(String key, long value) {
            getValues().put(key, String.valueOf(value));
            return this;
        }

        abstract public CacheConfig build();

    }

}
