/*
 * Carries advertising settings for a media item: two string maps and four optional strings, all
 * defaulting to null.
 */
package com.evtetec.media.datasource.cfa.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class MediaAdvertisingInfo(
    val base: Map<String?, String?>? = null,
    val custom: Map<String?, String?>? = null,
    val iu: String? = null,
    val descriptionUrl: String? = null,
    val adUnit: String? = null,
    val affiliateStationCode: String? = null,
)
