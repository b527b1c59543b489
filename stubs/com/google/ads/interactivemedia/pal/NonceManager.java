// Stands in for the IMA PAL SDK's NonceManager (no registry here serves play-services-pal): the
// loaded nonce NonceProvider reads. The stand-in's loader never makes one (see NonceLoader).
package com.google.ads.interactivemedia.pal;

public final class NonceManager {
    private final String nonce;

    NonceManager(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
