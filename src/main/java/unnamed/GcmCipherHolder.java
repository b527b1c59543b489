/*
 * Gives each thread its own AES/GCM/NoPadding Cipher, built from Providers.cipherFactory the first
 * time that thread calls get.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class GcmCipherHolder extends ThreadLocal {

    public static final Cipher createCipher() {
        try {
            return (Cipher) Providers.cipherFactory.getInstance("AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
            // On failure the exception is reported and null becomes this thread's value.
            ErrorReporter3.report(e);
            return null;
        }
    }

    @Override
    public final Object initialValue() {
        return createCipher();
    }
}
