/*
 * Routes transform to either a CipherPrimitive or a legacy Decryptor; each constructor sets
 * exactly one of the two fields and leaves the other null.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class CryptoDelegate {
    public final CipherPrimitive primitive;
    public final Decryptor legacyPrimitive;

    public CryptoDelegate(CipherPrimitive cipherPrimitive) {
        this.primitive = cipherPrimitive;
        this.legacyPrimitive = null;
    }

    public final byte[] transform(byte[] input, byte[] associatedData) throws GeneralSecurityException {
        CipherPrimitive cipherPrimitive = this.primitive;
        // The primitive wins when present; the Decryptor is used only by instances built from one.
        if (cipherPrimitive != null) {
            return cipherPrimitive.process(input, associatedData);
        }
        return this.legacyPrimitive.decrypt(input, associatedData);
    }

    public CryptoDelegate(Decryptor decryptor) {
        this.primitive = null;
        this.legacyPrimitive = decryptor;
    }
}
