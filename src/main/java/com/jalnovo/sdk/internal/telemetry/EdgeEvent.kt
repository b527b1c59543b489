/*
 * Holds one telemetry record of an edge invocation: its start time, total duration, the services
 * it touched, an optional error, device info and SDK instance id. Equality is written by hand,
 * comparing start times through b() and errors through two of their fields instead of whole
 * objects.
 */
package com.jalnovo.sdk.internal.telemetry

import com.jalnovo.sdk.internal.telemetry.dust.edge.DeviceInfo
import com.jalnovo.sdk.internal.telemetry.dust.edge.Invocation
import com.jalnovo.sdk.internal.telemetry.dust.edge.ServiceInteraction
import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.h

import org.joda.time.DateTime

@h(generateAdapter = true)
class EdgeEvent(
    val startTime: DateTime,
    val totalDuration: Int,
    val invocation: Invocation,
    val services: List<ServiceInteraction>,
    val error: ErrorReason?,
    val deviceInfo: DeviceInfo?,
    val sdkInstanceId: String?
) {
    // Start times compare by instant, errors by code and description only
    override fun equals(other: Any?): Boolean =
        other is EdgeEvent &&
                startTime.b() == other.startTime.b() &&
                totalDuration == other.totalDuration &&
                invocation == other.invocation &&
                services == other.services &&
                error?.code == other.error?.code &&
                error?.description == other.error?.description &&
                deviceInfo == other.deviceInfo &&
                sdkInstanceId == other.sdkInstanceId

    override fun hashCode(): Int {
        // Hashes startTime.b() rather than startTime itself, matching how equals compares it; the
        // remaining fields follow the usual multiply-by-31 chain.
        var result = startTime.b().hashCode()
        result = 31 * result + totalDuration
        result = 31 * result + invocation.hashCode()
        result = 31 * result + services.hashCode()
        result = 31 * result + (deviceInfo?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (sdkInstanceId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints startTime in its own form, not the value that equals compares.
     */
    override fun toString(): String =
        "EdgeEvent(startTime=$startTime, totalDuration=$totalDuration, invocation=$invocation, " +
                "services=$services, error=$error, deviceInfo=$deviceInfo, sdkInstanceId=$sdkInstanceId)"
}
