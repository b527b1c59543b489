package com.evtetec.libupdate.api.model

import unnamed.JsonClass

/**
 * The app-update check of the configuration: the lowest version that must be installed, the
 * version that is suggested, and the store page to download it from.
 */
@JsonClass(generateAdapter = true)
data class VersionCheck(
    val mandatory: String,
    val suggested: String,
    val storeURL: String,
)
