/*
 * Looks up a MessageDigest for an algorithm name, optionally from a given security provider, and
 * rethrows any lookup failure unwrapped.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.Provider;

public final class DigestFactory implements CipherProvider2 {

    @Override
    public final Object getMessageDigest(String algorithm, Provider provider) {
        try {
            // A null provider uses the platform's provider search, while otherwise only the given
            // provider is asked.
            if (provider == null) {
                return MessageDigest.getInstance(algorithm);
            } else {
                return MessageDigest.getInstance(algorithm, provider);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
