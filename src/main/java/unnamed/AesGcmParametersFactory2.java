/*
 * Supplies one default AES-GCM parameter set through a shared singleton: a 16-byte key, a 12-byte
 * IV, a 16-byte tag and the DEFAULT variant.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;

public final class AesGcmParametersFactory2 implements ParametersSupplier {

    public static final AesGcmParametersFactory2 INSTANCE = new AesGcmParametersFactory2();

    @Override
    public final Object create() throws InvalidAlgorithmParameterException {
        ParametersBuilder parametersBuilder = new ParametersBuilder(null);
        parametersBuilder.setIvSizeBytes(12);
        parametersBuilder.setKeySizeBytes(16);
        parametersBuilder.setTagSizeBytes(16);
        parametersBuilder.setVariant(VariantType.DEFAULT);
        // Each call builds a new object, and nothing is cached between calls.
        return parametersBuilder.build();
    }
}
