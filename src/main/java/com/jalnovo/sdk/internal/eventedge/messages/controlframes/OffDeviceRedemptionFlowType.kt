/*
 * Lists the redemption flow types; the first three map to upper-case JSON names.
 */
package com.jalnovo.sdk.internal.eventedge.messages.controlframes

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
enum class OffDeviceRedemptionFlowType {
    @Json(name = "REGISTER") register,
    @Json(name = "LOGIN") login,
    @Json(name = "PLAN_SWITCH") planSwitch,
    unknown
}
