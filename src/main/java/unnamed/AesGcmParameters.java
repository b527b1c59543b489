/*
 * Describes AES-GCM key parameters: key size, IV size, tag size and an output variant, with
 * value-style equality. The constructor fixes the IV and tag sizes at 12 and 16 bytes, so only key
 * size and variant tell two instances apart in equals, hashCode and toString.
 */
package unnamed;

import java.util.Objects;

public final class AesGcmParameters extends ParametersBase {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final Variant variant;

    public AesGcmParameters(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, Variant variant,
            AesGcmParametersToken token) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = 12;
        this.tagSizeBytes = 16;
        this.variant = variant;
    }

    public static AesGcmParametersBuilder builder() {
        return new AesGcmParametersBuilder(null);
    }

    @Override
    public final boolean hasIdRequirement() {
        // Returns false only for Variant.DEFAULT. Every other variant, null included, reports that
        // an ID is required.
        return variant != Variant.DEFAULT;
    }

    public final int getKeySizeBytes() {
        return keySizeBytes;
    }

    public final Variant getVariant() {
        return variant;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AesGcmParameters)) {
            return false;
        }
        AesGcmParameters params = (AesGcmParameters) other;
        return params.keySizeBytes == keySizeBytes && params.variant == variant;
    }

    @Override
    public final int hashCode() {
        // The class and the constants 12 and 16 are hashed along with key size and variant.
        // Because those constants never change, objects that are equal always hash alike.
        return Objects.hash(AesGcmParameters.class, keySizeBytes, 12, 16, variant);
    }

    @Override
    public final String toString() {
        return "AesGcm Parameters (variant: " + variant + ", 12-byte IV, 16-byte tag, and " + keySizeBytes + "-byte key)";
    }
}
