package unnamed;

import java.util.Arrays;

/**
 * Parameters of an AES-EAX key: key size, IV size, a fixed 16-byte tag and the variant.
 */
public final class AesEaxParameters extends KeyParameters {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final hly variant;

    /**
     * Sizes are stored as given, with no range check here; the last argument is never read.
     */
    public AesEaxParameters(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, hly variant, kly ignored) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        // the tag is always 16 bytes, whatever is passed in
        this.tagSizeBytes = 16;
        this.variant = variant;
    }

    /** @return the key size in bytes */
    public int getKeySizeBytes() {
        return keySizeBytes;
    }

    /** @return the variant used with this parameters object */
    public hly getVariant() {
        return this.variant;
    }

    @Override
    public boolean hasIdRequirement() {
        // Every variant except hly.d requires an ID.
        return this.variant != hly.d;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AesEaxParameters) {
            AesEaxParameters that = (AesEaxParameters) o;
            // Tag size is left out because every instance holds 16, so hashCode including it still
            // gives equal objects the same hash.
            return that.getKeySizeBytes() == this.keySizeBytes
                    && that.ivSizeBytes == this.ivSizeBytes
                    && that.variant == this.variant;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {AesEaxParameters.class, keySizeBytes, ivSizeBytes, tagSizeBytes, variant});
    }

    /** @return a String describing the variant, IV size, tag size, and size of the key. */
    @Override
    public String toString() {
        return "AesEax Parameters (variant: "
                + this.variant
                + ", "
                + this.ivSizeBytes
                + "-byte IV, "
                + this.tagSizeBytes
                + "-byte tag, and "
                + this.keySizeBytes
                + "-byte key)";
    }
}
