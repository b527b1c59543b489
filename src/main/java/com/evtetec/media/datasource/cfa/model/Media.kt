/*
 * Describes one media item decoded from JSON, where every field has a default: text fields and
 * nested objects default to null, duration to 0, and the tracking map and the authentication,
 * image and text-track lists to empty.
 */
package com.evtetec.media.datasource.cfa.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Media(
    val id: String? = null,
    val title: String? = null,
    val source: MediaSource? = null,
    val fallbackSource: MediaSource? = null,
    val description: String? = null,
    val duration: Int = 0,
    val language: String? = null,
    val type: String? = null,
    val entityType: String? = null,
    val streamType: String? = null,
    val tracking: Map<String, Map<String, Any>> = emptyMap(),
    val authenticationTypes: List<String> = emptyList(),
    val images: List<MediaImage> = emptyList(),
    val textTracks: List<TextTrack> = emptyList(),
    val advertisingInfo: MediaAdvertisingInfo? = null,
    val network: MediaNetwork? = null,
    val schedule: MediaSchedule? = null,
)
