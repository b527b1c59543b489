/*
 * Represents a named configuration option that holds a key, an optional value and an updater that
 * feeds the option into a MessageDigest. Factory methods build options with a custom updater, with
 * a value only, or with neither; the last two use a shared updater that does nothing. update hands
 * the updater the lazily encoded key bytes, the value passed by the caller and the digest.
 * Equality and hashing depend only on the key.
 */
package unnamed;

import java.security.MessageDigest;

public final class ConfigOption {
    public static final DigestUpdater EMPTY_UPDATER = new DigestUpdater() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest digest) {
        }
    };
    /**
     * Filled on the first getKeyBytes call; if several threads make that call at once, each may
     * encode the key, which only repeats the same work.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final DigestUpdater updater;
    public final Object value;

    public interface DigestUpdater {
        void update(byte[] keyBytes, Object value, MessageDigest digest);
    }

    public ConfigOption(String str, Object obj, DigestUpdater digestUpdater) {
        this.key = ArgumentChecks.checkNotEmpty(str);
        this.value = obj;
        this.updater = (DigestUpdater) ArgumentChecks.checkNotNull(digestUpdater);
    }

    public static ConfigOption create(String str, Object obj, DigestUpdater digestUpdater) {
        return new ConfigOption(str, obj, digestUpdater);
    }

    public static DigestUpdater emptyUpdater() {
        return EMPTY_UPDATER;
    }

    public static ConfigOption named(String str) {
        return new ConfigOption(str, null, emptyUpdater());
    }

    public static ConfigOption withDefault(String str, Object obj) {
        return new ConfigOption(str, obj, emptyUpdater());
    }

    public Object get() {
        return this.value;
    }

    public final byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(KeyEncoding.CHARSET);
        }
        return this.keyBytes;
    }

    /**
     * Options with the same key are equal even when their values or updaters differ, which keeps
     * equals consistent with hashCode.
     */
    @Override // java.lang.Object
    public boolean equals(Object o1) {
        if (o1 instanceof ConfigOption) {
            return this.key.equals(((ConfigOption) o1).key);
        }
        return false;
    }

    /**
     * The value passed here, not the stored one, reaches the updater; with the empty updater the
     * digest is left unchanged.
     */
    public void update(Object obj, MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), obj, messageDigest);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
