/*
 * Reports an output prefix length and parses serialized keysets, which may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeysetWrapper {
  int getOutputPrefixLength();

  CryptoDelegate parseKeyset(byte[] serializedKeyset) throws GeneralSecurityException;
}
