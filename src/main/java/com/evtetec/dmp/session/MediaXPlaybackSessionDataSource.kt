/*
 * Presents a native MediaX session handle, plus injected lambdas, as a PlaybackSessionDataSource.
 * No value is cached, so each property read is computed again. Breaks, timeline, preferences,
 * availability and current media are fetched from nativeDataSource using nativeHandle and
 * converted with toDmp. Session state, authorization type and programs come from the providers.
 * Programs are derived from a fresh timeline read, and thumbnails come from the BIF bitmap
 * manager.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.MarkerInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.MediaCurrentInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ThumbnailInfo
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.rust.toDmp
import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import java.io.IOException

/**
 * [PlaybackSessionDataSource] that reads from a native MediaX session handle.
 *
 * This sources its session-derived data from a live native handle
 */
internal class MediaXPlaybackSessionDataSource(
    private val nativeHandle: Long,
    private val bifBitmapManager: BifBitmapManager,
    private val programsProvider: (TimelineInfo) -> List<ProgramInfo>,
    private val authorizationTypeProvider: () -> AuthorizationType?,
    private val sessionStateProvider: () -> PlaybackSessionState,
    private val nativeDataSource: NativePlaybackSessionDataSource = NativePlaybackSessionDataSource(),
) : PlaybackSessionDataSource {
    override val sessionState: PlaybackSessionState
        get() = sessionStateProvider()

    /**
     * Markers are always empty, whatever the native session holds.
     */
    override val markers: List<MarkerInfo>
        get() = emptyList()

    /**
     * Reading programs reads timeline first, so each access makes a native getTimeline call before
     * the provider runs.
     */
    override val programs: List<ProgramInfo>
        get() = programsProvider(timeline)

    override val breaks: List<BreakInfo>
        get() = nativeDataSource.getBreaks(nativeHandle).map { it.toDmp() }

    override val timeline: TimelineInfo
        get() = nativeDataSource.getTimeline(nativeHandle).toDmp()

    override val mediaPreferences: MediaPreferencesInfo
        get() = nativeDataSource.getMediaPreferences(nativeHandle).toDmp()

    override val mediaAvailability: MediaAvailabilityInfo
        get() = nativeDataSource.getMediaAvailability(nativeHandle).toDmp()

    override val authorizationType: AuthorizationType?
        get() = authorizationTypeProvider()

    /**
     * Any IOException from loadBytes reaches the caller unchanged.
     */
    @Throws(IOException::class)
    override fun getThumbnail(position: Long): ThumbnailInfo {
        val bytes = bifBitmapManager.loadBytes(position)
        // The reported size is the length of the loaded array, so 2048 loaded bytes give a size of
        // 2048.
        return ThumbnailInfo(bytes, bytes.size)
    }

    override val mediaCurrent: MediaCurrentInfo
        get() = nativeDataSource.getMediaCurrent(nativeHandle).toDmp()

    /**
     * Building this string invokes every provider and makes six native calls. Timeline is fetched
     * once directly and again through programs.
     */
    override fun toString(): String {
        val nativeHandle: Long = this.nativeHandle
        val sessionState: PlaybackSessionState = this.sessionState
        val markers: List<MarkerInfo> = this.markers
        val programs: List<ProgramInfo> = this.programs
        val breaks: List<BreakInfo> = this.breaks
        val timeline: TimelineInfo = this.timeline
        val mediaPreferences: MediaPreferencesInfo = this.mediaPreferences
        val mediaAvailability: MediaAvailabilityInfo = this.mediaAvailability
        val authorizationType: AuthorizationType? = this.authorizationType
        val mediaCurrent: MediaCurrentInfo = this.mediaCurrent
        return """
            MediaXPlaybackSessionDataSource(
                nativeHandle=$nativeHandle, 
                getSessionState()=$sessionState,
                getMarkers()=${markers},
                getPrograms()=$programs,
                getBreaks()=$breaks,
                getTimeline()=$timeline,
                getMediaPreferences()=$mediaPreferences,
                getMediaAvailability()=$mediaAvailability,
                getAuthorizationType()=$authorizationType,
                getMediaCurrent()=$mediaCurrent,
            )
        """.trimIndent()
    }
}
