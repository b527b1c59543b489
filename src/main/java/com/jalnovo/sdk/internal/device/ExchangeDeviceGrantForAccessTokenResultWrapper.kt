/*
 * Wraps the result under the exchangeDeviceGrantForAccessToken key, matching the response JSON
 * shape.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExchangeDeviceGrantForAccessTokenResultWrapper(
    val exchangeDeviceGrantForAccessToken: ExchangeDeviceGrantForAccessTokenResult
)
