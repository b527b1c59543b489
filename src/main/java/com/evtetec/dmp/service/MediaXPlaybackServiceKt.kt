/*
 * Flattens playback parameters into string fields: a null playlist, token or swid is left out, a
 * null licenseUrl becomes "", and partner is lowercased, so "Home" becomes "home".
 */
package com.evtetec.dmp.service

import com.evtetec.dmp.PlaybackSession

internal fun PlaybackSession.PlaybackParameters.toMap(): Map<String, String> {
    val map = mutableMapOf("partner" to partner.toString().lowercase())
    playlist?.let { map["playlist"] = it }
    token?.let { map["token"] = it }
    swid?.let { map["swid"] = it }
    map["drm_type"] = "Widevine"
    map["wvLicenseUrl"] = licenseUrl ?: ""
    map["media_locator_schema"] = "pbo"
    map["pbo"] = ""
    return map
}
