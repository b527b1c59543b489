/*
 * Per-thread holder of a ChaCha20-Poly1305 Cipher. A thread's first get calls initialValue. That
 * yields the cipher, or null when creation throws GeneralSecurityException or CipherValidator
 * rejects it. ThreadLocal keeps a null too, so that thread does not retry.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherHolder extends ThreadLocal {

    public static final Cipher createCipher() {
        Cipher cipher;
        try {
            cipher = (Cipher) CipherFactories.JDK_FACTORY.getCipher("ChaCha20-Poly1305");
            if (!CipherValidator.isUsable(cipher)) {
                return null;
            }
        } catch (GeneralSecurityException e) {
            return null;
        }
        return cipher;
    }

    @Override
    public final Object initialValue() {
        return createCipher();
    }
}
