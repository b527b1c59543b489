/*
 * Holds one server call's host, path and method plus an optional status code, request id and
 * round-trip time, with equality, hashing and a string form over all six fields;
 * DustServerPayloadJsonAdapter maps it to and from JSON.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
open class DustServerPayload(
    val host: String,
    val path: String,
    val method: String,
    val statusCode: Int?,
    val requestId: String?,
    val roundTripTime: Long?
) {
    override fun equals(other: Any?): Boolean {
        // The is check also matches subclass instances, since the class is open.
        if (other is DustServerPayload) {
            if (host == other.host && path == other.path && method == other.method &&
                statusCode == other.statusCode && requestId == other.requestId &&
                roundTripTime == other.roundTripTime) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = ((host.hashCode() * 31 + path.hashCode()) * 31 + method.hashCode()) * 31
        // Null optional fields add 0; a status code adds its own value, which is also its hash.
        result = (result + (statusCode ?: 0)) * 31
        result = (result + (requestId?.hashCode() ?: 0)) * 31
        return result + (roundTripTime?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ResponseStatistics(host='$host', path='$path', method='$method', statusCode=$statusCode, " +
            "requestId=$requestId, roundTripTime=$roundTripTime )"
}
