package unnamed

import android.app.Application

/**
 * The identity the in-house analytics starts with (written from its callers: IdentityProfileModule
 * builds it, AnalyticsTracker2 starts the SDK with it): the SDK's client id, the environment, the
 * app's version, the device id, the user's swid, the analytics consent and whether the profile is a
 * kids' profile.
 */
data class IdentityConfig2(
    val application: Application,
    val clientId: String,
    val environment: String,
    val appVersion: String,
    val deviceId: String,
    val swid: String,
    val consentStatus: ConsentStatus,
    val isKidsProfile: Boolean,
)
