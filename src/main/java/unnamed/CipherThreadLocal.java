/*
 * Gives each thread its own AES/GCM-SIV cipher, since a Cipher holds per-operation state. get
 * returns null when creation throws (the error goes to ErrorReporter) or when GcmSivSupport
 * rejects the cipher.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherThreadLocal extends ThreadLocal {

    public static final Cipher createCipher() {
        try {
            Cipher cipher = (Cipher) CryptoEngines.CIPHER.getInstance("AES/GCM-SIV/NoPadding");
            return !GcmSivSupport.isCipherUsable(cipher) ? null : cipher;
        } catch (GeneralSecurityException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    @Override
    public final Object initialValue() {
        return createCipher();
    }
}
