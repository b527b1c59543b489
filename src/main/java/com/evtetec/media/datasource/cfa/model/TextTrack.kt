/*
 * Describes one text track through four optional strings that all default to null.
 */
package com.evtetec.media.datasource.cfa.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class TextTrack(
        val name: String? = null,
        val language: String? = null,
        val source: String? = null,
        val contentType: String? = null
)
