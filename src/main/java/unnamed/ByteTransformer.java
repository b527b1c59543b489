/*
 * Maps input bytes plus a context byte array to output, possibly failing with
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteTransformer {

    byte[] transform(byte[] input, byte[] encryptionContext) throws GeneralSecurityException;
}
