/*
 * Contract for producing a new key from a condition and a boxed integer id, possibly throwing
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyFactory3 {
   PrimitiveInput newKey(Condition2 condition, Integer id) throws GeneralSecurityException;
}
