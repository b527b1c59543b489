/*
 * Builds a new set of GCM parameters on each call: a 12-byte IV, a 16-byte key, a 16-byte tag and
 * the default variant. build may throw InvalidAlgorithmParameterException, which get passes on to
 * the caller.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;

public final class KeyTemplateSupplier implements ThrowingSupplier {
    public KeyTemplateSupplier() {
    }

    @Override
    public final Object get() throws InvalidAlgorithmParameterException {
        GcmParametersBuilder builder = new GcmParametersBuilder(null);
        builder.setIvSizeBytes(12);
        builder.setKeySizeBytes(16);
        builder.setTagSizeBytes(16);
        builder.setVariant(GcmVariant.DEFAULT);
        return builder.build();
    }
}
