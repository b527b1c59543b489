/*
 * Holds the data of a DRM key fetch: the key id, its timing, the playhead position and the
 * request.
 */
package com.jalnovo.sdk.pqoe.models

data class DrmKeyFetchedEventArgs (
    val drmKeyId: String?,
    val fetchLicenseDuration: Int,
    val fetchLicenseStartTime: Long,
    val playheadPosition: Long,
    val serverRequest: ServerRequest
)
