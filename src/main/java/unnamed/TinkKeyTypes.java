/*
 * Holds an immutable set of six Tink AEAD key type URLs and an empty byte array; isAllowedTypeUrl
 * reports whether a given URL is in the set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class TinkKeyTypes implements AeadKeyPolicy {

    public static final byte[] EMPTY_BYTES;
    public static final Set<String> ALLOWED_TYPE_URLS;

    static {
        EMPTY_BYTES = new byte[0];
        final HashSet<String> set = new HashSet<String>();
        set.add("type.googleapis.com/google.crypto.tink.AesGcmKey");
        set.add("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        set.add("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        set.add("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
        set.add("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        set.add("type.googleapis.com/google.crypto.tink.AesEaxKey");
        // Wrapped as unmodifiable, so the shared public set cannot change after class
        // initialization.
        ALLOWED_TYPE_URLS = Collections.unmodifiableSet(set);
    }

    public static boolean isAllowedTypeUrl(final String s) {
        // Exact string match: a URL that differs only in case or prefix returns false, and so does
        // null.
        return TinkKeyTypes.ALLOWED_TYPE_URLS.contains(s);
    }
}
