// Stands in for the IMA PAL SDK's NonceRequest (no registry here serves play-services-pal): the
// request fields NonceProvider sets.
package com.google.ads.interactivemedia.pal;

public final class NonceRequest {
    private NonceRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The setters NonceProvider calls; the stand-in loader reads none of them. */
    public static final class Builder {
        public Builder descriptionURL(String descriptionURL) {
            return this;
        }

        public Builder continuousPlayback(Boolean continuousPlayback) {
            return this;
        }

        public Builder ppid(String ppid) {
            return this;
        }

        public Builder videoPlayerWidth(Integer videoPlayerWidth) {
            return this;
        }

        public Builder videoPlayerHeight(Integer videoPlayerHeight) {
            return this;
        }

        public Builder willAdAutoPlay(Boolean willAdAutoPlay) {
            return this;
        }

        public Builder willAdPlayMuted(Boolean willAdPlayMuted) {
            return this;
        }

        public NonceRequest build() {
            return new NonceRequest();
        }
    }
}
