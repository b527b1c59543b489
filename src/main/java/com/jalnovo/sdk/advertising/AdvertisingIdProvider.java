package com.jalnovo.sdk.advertising;

/**
 * The device's advertising identifier as the SDK reads it: whether a provider is there, its id and
 * name (e.g. "GooglePlayAdvertisingIdProvider"), and the user's ad-tracking limit.
 */
public interface AdvertisingIdProvider {
    boolean isSupported();

    String getId();

    String getProviderName();

    LimitAdTrackingEnabled getLimitAdTrackingEnabled();
}
