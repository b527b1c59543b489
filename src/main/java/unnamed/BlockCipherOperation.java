/*
 * A single-method contract that finishes a cipher step on an input array and a given length and
 * returns the output bytes, which can raise the standard key, parameter and padding exceptions.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface BlockCipherOperation {
  byte[] doFinal(byte[] input, int inputLength)
      throws InvalidAlgorithmParameterException,
          InvalidKeyException,
          BadPaddingException,
          IllegalBlockSizeException;
}
