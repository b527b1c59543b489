package com.jalnovo.sdk.internal.media.adengine

import android.app.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled

/**
 * The device's Google Play advertising id. Each call asks Play services (a blocking call, so not
 * on the main thread); when it can't be read the provider is unsupported, has no id, and the
 * tracking limit is ERROR.
 */
class DefaultAdvertisingIdProvider(private val application: Application) : AdvertisingIdProvider {

    private fun info(): AdvertisingIdClient.Info? =
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(application)
        } catch (e: Exception) {
            null
        }

    override fun isSupported(): Boolean = info() != null

    override fun getId(): String? = info()?.id

    override fun getProviderName(): String = "GooglePlayAdvertisingIdProvider"

    override fun getLimitAdTrackingEnabled(): LimitAdTrackingEnabled = when (info()?.isLimitAdTrackingEnabled) {
        true -> LimitAdTrackingEnabled.YES
        false -> LimitAdTrackingEnabled.NO
        null -> LimitAdTrackingEnabled.ERROR
    }
}
