package com.jalnovo.sdk.android

import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled

/**
 * The advertising-id provider of a session the app gave none: no id, ad tracking limited.
 */
object NoAdvertisingIdProvider : AdvertisingIdProvider {
    override fun isSupported(): Boolean = false

    override fun getId(): String? = null

    override fun getProviderName(): String? = null

    override fun getLimitAdTrackingEnabled(): LimitAdTrackingEnabled = LimitAdTrackingEnabled.YES
}
