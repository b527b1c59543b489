/*
 * Produces key parameters from fixed values: create fills a KeyParamsBuilder with sizes 16 (AES
 * key), 32 (HMAC key), 16 (IV) and 16 (tag), plus fixed hash-type and prefix constants, and
 * returns what build gives.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesCtrHmacKeyTemplate implements KeyTemplateFactory {
   public static final AesCtrHmacKeyTemplate INSTANCE = new AesCtrHmacKeyTemplate();

   @Override
   public final Object create() throws GeneralSecurityException {
      KeyParamsBuilder builder = new KeyParamsBuilder(null);
      builder.setAesKeySize(16);
      builder.setHmacKeySize(32);
      builder.setIvSize(16);
      builder.setTagSize(16);
      builder.setHashType(diy.d);
      builder.setPrefix(giy.b);
      return builder.build();
   }
}
