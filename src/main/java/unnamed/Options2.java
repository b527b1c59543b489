/*
 * Holds option values keyed by ConfigOption in an array map, and falls back to an option's own
 * default when its key is absent. put and remove return this so calls can be chained; equality,
 * hash code and string form come from the map alone. updateDigest hands each stored entry to its
 * option, in the map's index order, so that the option writes it into the digest.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.security.MessageDigest;

public final class Options2 implements DigestUpdater {
    public final ArrayMap<ConfigOption<?>, Object> values = new OptionsArrayMap();

    public static <T> void feedDigestEntry(final ConfigOption<T> option, Object value,
                                           final MessageDigest messageDigest) {
        // The cast to T lets a wildcard-typed key and its Object value reach the option's typed
        // update method.
        option.update((T) value, messageDigest);
    }

    public void putAll(final Options2 other) {
        values.putAll(other.values);
    }

    public Options2 put(final ConfigOption<?> option, final Object value) {
        values.put(option, value);
        return this;
    }

    public <T> T getValue(final ConfigOption<T> option) {
        // containsKey is checked rather than testing get for null, so an explicitly stored null is
        // returned instead of the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    public Options2 remove(final ConfigOption<?> option) {
        values.remove(option);
        return this;
    }

    @Override
    public void updateDigest(final MessageDigest messageDigest) {
        // Only stored entries are fed in; options left at their defaults add nothing to the
        // digest.
        for (int i = 0; i < values.size(); i++) {
            feedDigestEntry(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof Options2) {
            final Options2 other = (Options2) o;
            return values.equals(other.values);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + "}";
    }
}
