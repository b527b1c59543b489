/*
 * Holds the update check result read from the JSON "android" object.
 */
package com.evtetec.libupdate.api.model

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateResponse(
    @Json(name = "android")
    val versionCheck: VersionCheck
)
