/*
 * Pairs a keyset with a format derived from its primary key template. The two factories differ
 * only in which KeyFormats lookup they call. fromKeyset uses the lookup that declares
 * GeneralSecurityException; fromKeysetUnchecked uses the one that does not. Both return a new
 * entry, and the getters return the stored values unchanged.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeysetHandleEntry implements Primitive {
    public final KeysetHandleProto keysetHandle;
    public final RequestKey keyFormat;

    public KeysetHandleEntry(KeysetHandleProto keysetHandle, RequestKey format) {
        this.keysetHandle = keysetHandle;
        this.keyFormat = format;
    }

    public static KeysetHandleEntry fromKeyset(KeysetHandleProto keysetHandle) throws GeneralSecurityException {
        return new KeysetHandleEntry(keysetHandle, KeyFormats.formatFor(keysetHandle.getPrimaryKeyTemplate()));
    }

    public static KeysetHandleEntry fromKeysetUnchecked(KeysetHandleProto keysetHandle) {
        return new KeysetHandleEntry(keysetHandle, KeyFormats.formatForUnchecked(keysetHandle.getPrimaryKeyTemplate()));
    }

    public final KeysetHandleProto getKeysetHandle() {
        return this.keysetHandle;
    }

    @Override
    public final RequestKey getFormat() {
        return this.keyFormat;
    }
}
