// Stands in for the IMA SDK's AdError (the IMA SDK is not served here): an ad failure with its message.
package com.google.ads.interactivemedia.v3.api;

public final class AdError extends Exception {
    public AdError(String message) {
        super(message);
    }
}
