/*
 * Gives each thread its own AES/GCM/NoPadding Cipher from the JDK factory, created on that
 * thread's first get; if creation throws, the error is reported and the thread's value is null.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** A {@link ThreadLocal} that stores a {@link Cipher}. */
public final class CipherThreadLocal2 extends ThreadLocal<Cipher> {
  @Override
  public final Cipher initialValue() {
    return createCipher();
  }

  public static final Cipher createCipher() {
    try {
      return (Cipher) CipherEngines.JDK_FACTORY.getCipher("AES/GCM/NoPadding");
    } catch (GeneralSecurityException e) {
      ErrorReporter3.report(e);
    }
    return null;
  }
}
