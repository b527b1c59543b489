/*
 * Maps two byte arrays to one result array and may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteTransform {
	byte[] transform(byte[] arg1, byte[] arg2) throws GeneralSecurityException;
}
