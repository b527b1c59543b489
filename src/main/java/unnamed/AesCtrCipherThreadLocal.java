/*
 * Gives each thread its own lazily created AES/CTR/NOPADDING Cipher, because one Cipher instance
 * must not be shared across threads.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesCtrCipherThreadLocal extends ThreadLocal {
   public static final Cipher createCipher() {
      try {
         return (Cipher)Providers.CIPHER.getInstance("AES/CTR/NOPADDING");
      } catch (GeneralSecurityException e) {
         // ThreadLocal keeps the null returned here as that thread's value, so get() keeps
         // returning null and creation is not retried.
         ErrorReporter3.report(e);
         return null;
      }
   }

   @Override
   public final Object initialValue() {
      return createCipher();
   }
}
