/*
 * Supplies one fixed parameter set through a shared singleton: each create call builds new
 * parameters with key, IV and tag sizes of 16 and the default variant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesKeyTemplate implements KeyParametersFactory {
  public static final AesKeyTemplate INSTANCE = new AesKeyTemplate();

  @Override
  public final Object create() throws GeneralSecurityException {
    AesParametersBuilder create = new AesParametersBuilder(null);
    create.setKeySize(16);
    create.setIvSize(16);
    create.setTagSize(16);
    create.setVariant(AesVariant.DEFAULT);
    return create.build();
  }
}
