package com.jalnovo.sdk.internal.eventedge.messages.controlframes

import androidx.annotation.Keep

import com.squareup.moshi.g_2

/**
 * Keep stops code shrinking from renaming or removing these constants.
 */
@Keep
enum class OffDeviceRedemptionFlowType {
    @g_2(name = "REGISTER") register,
    @g_2(name = "LOGIN") login,
    @g_2(name = "PLAN_SWITCH") planSwitch,
    unknown
}
