/*
 * Holds the optional platform identifier that an edge event reports about the device.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfo(
        val platformId: String?
)
