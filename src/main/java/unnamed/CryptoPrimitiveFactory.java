/*
 * Declares how a primitive object is built from key data, failing with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface CryptoPrimitiveFactory {
    Object getPrimitive(EmptyMarkerThree keyData) throws GeneralSecurityException;

}
