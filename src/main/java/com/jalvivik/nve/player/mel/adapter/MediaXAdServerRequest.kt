/*
 * Holds one ad server request record as it is read from JSON with snake_case keys, and converts it
 * into the plugin's AdServerRequest. Moshi builds the record through a generated adapter. into()
 * then maps the string status, network type and error onto their typed forms and copies the
 * remaining fields across unchanged.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdNetworkError
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdNetworkType
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.squareup.moshi.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MediaXAdServerRequest(
    @Json(name = "server_ip")
    val serverIP: String?,
    @Json(name = "cdn_name")
    val cdnName: String?,
    val host: String, // host name of the server
    val path: String, // path of the resource
    val method: String,
    @Json(name = "status_code")
    val statusCode: Int? = null, // HTTP response status code
    @Json(name = "time_to_first_byte")
    val timeToFirstByte: Long?,
    @Json(name = "round_trip_time")
    val roundTripTime: Long? = null,
    @Json(name = "network_type")
    val networkType: String?,
    val status: String,
    val error: String?,
    @Json(name = "request_id")
    val requestId: String? = null,
) {
    /**
     * Network type and error are lowercased before the enum lookup, so they only match constants
     * whose names are lowercase. A null leaves the target field null. A string with no matching
     * constant makes valueOf throw IllegalArgumentException.
     */
    fun into(): AdServerRequest {
        val fetchStatus = status.translateFetchStatusString()
        val adNetworkType = networkType?.let { AdNetworkType.valueOf(it.lowercase()) }
        val adNetworkError = error?.let { AdNetworkError.valueOf(it.lowercase()) }
        return AdServerRequest(
            status = fetchStatus,
            serverIP = serverIP,
            cdnName = cdnName,
            networkType = adNetworkType,
            timeToFirstByte = timeToFirstByte,
            error = adNetworkError,
            host = host,
            path = path,
            method = method,
            responseCode = statusCode,
            requestId = requestId,
            roundTripTime = roundTripTime
        )
    }
}
