/*
 * Contract for turning encrypted key bytes into plain bytes with a given key, passing JCA
 * exceptions such as bad padding or an invalid key on to the caller.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface Decryptor {
    byte[] decrypt(byte[] xmlEncryptedKey, byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException;
}
