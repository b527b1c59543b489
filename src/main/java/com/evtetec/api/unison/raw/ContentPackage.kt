/*
 * Holds a required identifier string and a name that may be null.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPackage(
    val identifier: String,
    val name: String?
)
