/*
 * Value object holding AEAD parameters for a key named by a URI, plus a variant that decides
 * whether a key id is needed. Equality, hashing and toString all use both fields.
 */
package unnamed;

import java.util.Objects;

public final class LegacyKmsAeadParameters extends BaseAeadParameters {

    public final String keyUri;

    public final LegacyKmsAeadVariant variant;

    public LegacyKmsAeadParameters(String keyUri, LegacyKmsAeadVariant variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }

    public static LegacyKmsAeadParameters create(String str, LegacyKmsAeadVariant variant) {
        return new LegacyKmsAeadParameters(str, variant);
    }

    @Override
    public final boolean requiresKeyId() {
        // Every variant except NO_PREFIX requires a key id.
        return this.variant != LegacyKmsAeadVariant.NO_PREFIX;
    }

    public final LegacyKmsAeadVariant getVariant() {
        return this.variant;
    }

    public final String getKeyUri() {
        return this.keyUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LegacyKmsAeadParameters)) {
            return false;
        }
        LegacyKmsAeadParameters other = (LegacyKmsAeadParameters) obj;
        // The other object's fields are the receivers of equals, so a null keyUri or variant on
        // that side throws NullPointerException.
        return other.keyUri.equals(this.keyUri) && other.variant.equals(this.variant);
    }

    @Override
    public final int hashCode() {
        // The class object is hashed along with both fields, so equal instances produce equal
        // hashes.
        return Objects.hash(new Object[]{LegacyKmsAeadParameters.class, this.keyUri, this.variant});
    }

    @Override
    public final String toString() {
        String str = this.variant.toString();
        return "LegacyKmsAead Parameters (keyUri: " + this.keyUri + ", variant: " + str + ")";
    }
}
