/*
 * Value object for key parameters identified by a key URI alone: equality and hash depend only on
 * keyUri, and hasIdRequirement is false for every instance.
 */
package unnamed;

import java.util.Arrays;

public final class LegacyKmsAeadParameters extends KeyParameters {
    public final String keyUri;

    public LegacyKmsAeadParameters(String keyUri) {
        this.keyUri = keyUri;
    }

    public static LegacyKmsAeadParameters create(String keyUri){
        return new LegacyKmsAeadParameters(keyUri);
    }

    @Override
    public final boolean hasIdRequirement() {
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof LegacyKmsAeadParameters)) {
            return false;
        }
        LegacyKmsAeadParameters parameters = (LegacyKmsAeadParameters) o;
        // A null keyUri on the other object throws NullPointerException here.
        return parameters.keyUri.equals(keyUri);
    }

    @Override
    public final int hashCode() {
        // Mixing the class object into the hash keeps it apart from a plain hash of the keyUri
        // string.
        return Arrays.hashCode(new Object[]{LegacyKmsAeadParameters.class, keyUri});
    }

    @Override
    public final String toString() {
        return "LegacyKmsAead Parameters (keyUri: " + keyUri + ")";
    }
}
