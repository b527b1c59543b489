/*
 * Creates a javax.crypto Cipher for a transformation, from the given provider, or by default
 * lookup when it is null.
 */
package unnamed;

import java.security.Provider;

import javax.crypto.Cipher;

public final class CipherFactory implements CipherProvider2 {
    @Override
    public final Object getCipher(
            String transformation,
            Provider provider) {
        try {
            if (provider == null) {
                return Cipher.getInstance(transformation);
            }
            return Cipher.getInstance(transformation, provider);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Its RuntimeException return type only lets this line
            // compile as a throw, so checked exceptions reach callers unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
