package com.evtetec.softwarelicense.model

import unnamed.JsonClass

/**
 * All three fields are nullable, so a license entry may carry any subset of them.
 */
@JsonClass(generateAdapter = true)
data class SpdxLicense(
    val identifier: String?,
    val name: String?,
    val url: String?,
)
