/*
 * Immutable value describing an AES-GCM-SIV key by its byte size and its variant, and the variant
 * alone decides hasPrefix. Equality, hashing and the text form are all built from just these two
 * fields.
 */
package unnamed;

import java.util.Arrays;

public final class AesGcmSivParameters extends KeyParameters {
    public final int keySize;
    public final AesGcmSivVariant variant;

    public AesGcmSivParameters(int keySize, AesGcmSivVariant aesGcmSivVariant, AccessMarker accessMarker) {
        this.keySize = keySize;
        this.variant = aesGcmSivVariant;
    }

    @Override // unnamed.KeyParameters
    public final boolean hasPrefix() {
        // True for every variant except NO_PREFIX.
        return this.variant != AesGcmSivVariant.NO_PREFIX;
    }

    public final int getKeySize() {
        return this.keySize;
    }

    public final AesGcmSivVariant getVariant() {
        return this.variant;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AesGcmSivParameters)) {
            return false;
        }
        AesGcmSivParameters aesGcmSivParameters = (AesGcmSivParameters) obj;
        // Variants compare by identity, so two objects are equal only when they hold the same
        // variant constant and the same key size.
        return aesGcmSivParameters.keySize == this.keySize && aesGcmSivParameters.variant == this.variant;
    }

    public final int hashCode() {
        // Hashes the same two fields that equals compares, plus the class, so equal objects always
        // hash alike.
        return Arrays.hashCode(new Object[]{AesGcmSivParameters.class, Integer.valueOf(this.keySize), this.variant});
    }

    public final String toString() {
        AesGcmSivVariant aesGcmSivVariant = this.variant;
        int size = this.keySize;
        // A 32-byte key gives "AesGcmSiv Parameters (variant: X, 32-byte key)", where X is
        // String.valueOf of the variant, so a null variant prints null.
        String str = "AesGcmSiv Parameters (variant: " + String.valueOf(aesGcmSivVariant) + ", " + size + "-byte key)";
        return str;
    }
}
