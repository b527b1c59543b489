/*
 * Immutable options holder carrying one optional api string. It is built through its Builder, can
 * be converted to a Bundle, and bases equality and hashing on that string alone.
 */
package unnamed;

import android.os.Bundle;

public class ApiConfig implements ApiDefinition.Options {
    /**
     * Built from a fresh builder whose api was never set, so this instance has a null api.
     */
    public static final ApiConfig DEFAULT = builder().build();
    public final String api;

    public ApiConfig(String api, ApiConfigToken token) {
        // The token argument is accepted but not stored or read.
        this.api = api;
    }

    /**
     * Returns a new builder for {@link ApiConfig}.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Returns a bundle representation of the configuration.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null api leaves the bundle empty rather than storing a null entry under the key.
        if (this.api != null) {
            bundle.putString("api", this.api);
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiConfig)) {
            return false;
        }
        ApiConfig other = (ApiConfig) obj;
        return HashUtils.equal(this.api, other.api);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashOf(this.api);
    }

    public static class Builder {
        public String api;

        public Builder(BuilderToken token) {
        }

        /**
         * Builds an {@link ApiConfig} object from this builder.
         */
        public ApiConfig build() {
            // The builder's current api is copied into the new config, so setting the field after
            // build does not affect configs already built.
            return new ApiConfig(this.api, null);
        }
    }
}
