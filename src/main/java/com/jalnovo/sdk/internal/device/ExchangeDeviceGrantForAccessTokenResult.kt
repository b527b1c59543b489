/*
 * Holds the exchange outcome: a single required accepted flag.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExchangeDeviceGrantForAccessTokenResult(
    val accepted: Boolean
)
