/*
 * Builds a Primitive from a Condition2 and reports failure through GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory3 {
   Primitive createPrimitive(Condition2 condition) throws GeneralSecurityException;
}
