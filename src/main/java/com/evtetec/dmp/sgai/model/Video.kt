/*
 * Describes a video with its JSON names; only duration-ms has no default, so it must be present
 * when read.
 */
package com.evtetec.dmp.sgai.model

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Video(
    @JsonName(name = "media-url") val mediaUrl: String? = null,
    @JsonName(name = "media-id") val mediaID: String? = null,
    @JsonName(name = "duration-ms") val durationMS: Long,
    @JsonName(name = "tracking-events") val trackings: List<Tracking>? = null)
