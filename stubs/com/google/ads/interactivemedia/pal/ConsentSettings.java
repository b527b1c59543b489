// Stands in for the IMA PAL SDK's ConsentSettings (no registry here serves play-services-pal):
// the consent flags NonceProvider builds its loader with.
package com.google.ads.interactivemedia.pal;

public final class ConsentSettings {
    private final boolean allowStorage;
    private final boolean directedForChildOrUnknownAge;

    private ConsentSettings(boolean allowStorage, boolean directedForChildOrUnknownAge) {
        this.allowStorage = allowStorage;
        this.directedForChildOrUnknownAge = directedForChildOrUnknownAge;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean allowStorage;
        private boolean directedForChildOrUnknownAge;

        public Builder allowStorage(boolean allowStorage) {
            this.allowStorage = allowStorage;
            return this;
        }

        public Builder directedForChildOrUnknownAge(boolean directedForChildOrUnknownAge) {
            this.directedForChildOrUnknownAge = directedForChildOrUnknownAge;
            return this;
        }

        public ConsentSettings build() {
            return new ConsentSettings(allowStorage, directedForChildOrUnknownAge);
        }
    }
}
