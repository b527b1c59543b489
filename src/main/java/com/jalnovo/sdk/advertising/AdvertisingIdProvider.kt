package com.jalnovo.sdk.advertising

/** Gives the device's advertising id and its limit-ad-tracking setting; either read may throw. */
interface AdvertisingIdProvider {
    val id: String?
    val limitAdTrackingEnabled: LimitAdTrackingEnabled
}
