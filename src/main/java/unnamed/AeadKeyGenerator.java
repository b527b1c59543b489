/*
 * Supplies a key-parameters object built with key size 32, tag size 32, and the default hash type
 * and variant. Building may throw GeneralSecurityException, which get declares.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AeadKeyGenerator implements ThrowingSupplier {
   @Override
   public final Object get() throws GeneralSecurityException {
      KeyParametersBuilder builder = new KeyParametersBuilder(null);
      builder.setKeySize(32);
      builder.setTagSize(32);
      builder.setHashType(HashType.DEFAULT);
      builder.setVariant(Variant.DEFAULT);
      return builder.build();
   }
}
