/*
 * Network identifier, type and name, each optional and null by default.
 */
package com.evtetec.media.datasource.cfa.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class MediaNetwork(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null
)
