package com.evtetec.dmp

/**
 * Conviva values of the app, given once to [PlaybackService.initialize]. The gateway URL points
 * the QoE reports at the vendor's collector.
 */
public data class ConvivaServiceParameters(
    val convivaCustomerKey: String,
    val convivaGatewayUrl: String?,
    val applicationName: String,
    val appVersion: String,
    val plt: PlaybackSession.Platform,
    val appBrand: PlaybackSession.AppBrand? = null,
    val appConfigVersion: String? = null,
    val deviceId: String? = null,
    val accountId: String? = null,
)
