/*
 * Holds a playlist's media sources and metadata, and keeps CDN fallback counters that are added to
 * conviva analytics data. The active source is the one with the lowest priority seen at
 * construction. Tracking lookups read the active source's primary or insertion maps. The conviva
 * key instead returns the primary conviva map merged with the fallback counters.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.MediaPlayhead
import com.jalnovo.sdk.media.MediaSource
import com.jalnovo.sdk.media.SubtitleRendition

data class OnlineMediaItemPlaylist(
    override val mediaSources: List<MediaSource>,
    private val playlistType: PlaylistType,
    private val playhead: MediaPlayhead,
    override val tracking: Map<String, Map<String, Any>>,
    private val variants: List<PlaybackVariant>?,
    private val audioRenditions: List<AudioRendition>?,
    private val subtitleRenditions: List<SubtitleRendition>?,
    override val attributes: PlaybackAttributes?,
    override val qosDecisions: QosDecisions?,
) : MediaItemPlaylist {

    /**
     * These counters are set in init and reported through composeDynamicConvivaFields.
     */
    private var cdnFallback: Boolean = false
    private var cdnFallbackFailedAttempts: Int = 0
    private var cdnPriority: Int = 0
    private var cdnFallbackListedCount: Int = 0
    private var cdnFallbackRequested: String = ""
    private var cdnFallbackFailedCdns: String = ""

    init {
        // The lowest priority wins; for example, priorities [2, 1, 3] give 1. An empty list gives
        // 0.
        this.cdnPriority = mediaSources.minByOrNull { it.priority }?.priority ?: 0
        this.cdnFallbackListedCount = mediaSources.size
        // This must come after cdnPriority is set, because activeSource reads it. An empty
        // mediaSources list throws here through mediaSources[0].
        this.cdnFallbackRequested = activeSource.getFallbackName()
        this.cdnFallbackFailedCdns = "NONE"
    }

    /**
     * Since cdnPriority is the minimum of the list, a match exists whenever the list is non-empty;
     * index 0 covers any other case.
     */
    override val activeSource: MediaSource
        get() = mediaSources.firstOrNull { it.priority == cdnPriority } ?: mediaSources[0]

    override fun getTrackingDataForActiveSource(
        key: MediaAnalyticsKey,
        primary: Boolean,
    ): Map<String, Any> {
        // primary selects the main content's tracking, otherwise the insertion's tracking; a
        // missing map becomes empty.
        val tracking = if (primary) {
            activeSource.primaryContent.tracking ?: emptyMap()
        } else {
            activeSource.insertion?.tracking ?: emptyMap()
        }

        // conviva ignores the primary flag and always builds from the primary content. Every other
        // key is looked up by its enum name.
        return when (key) {
            MediaAnalyticsKey.conviva -> composeDynamicConvivaFields()
            else -> tracking[key.name] ?: emptyMap()
        }
    }


    private fun composeDynamicConvivaFields(): Map<String, Any> {
        val baseTrackingData = activeSource.primaryContent.tracking?.get("conviva") ?: emptyMap()
        val dynamicFields = mapOf(
            "cdnFallbackListedCount" to cdnFallbackListedCount,
            "cdnFallbackRequested" to cdnFallbackRequested,
            "cdnFallbackFailedCdns" to cdnFallbackFailedCdns,
            "cdnFallbackFailedAttempts" to cdnFallbackFailedAttempts,
            "cdnFallback" to cdnFallback,
        )
        // plus lets the dynamic fields replace any base entries that have the same names.
        return baseTrackingData.plus(dynamicFields)
    }
}
