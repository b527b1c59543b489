/*
 * Turns a Primitive set into a Condition2 and may fail with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyDeriver {
  Condition2 deriveKey(Primitive primitiveSet)
      throws GeneralSecurityException;
}
