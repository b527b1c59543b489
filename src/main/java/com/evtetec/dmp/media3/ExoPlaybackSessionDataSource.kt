package com.evtetec.dmp.media3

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

import java.io.IOException

import javax.inject.Provider

/**
 * Each getter calls its supplier or provider on every call, so nothing is cached and each result
 * reflects the state at that moment.
 */
class ExoPlaybackSessionDataSource(
    private val thumbnailInfoProvider: ThumbnailInfoProvider,
    private val sessionStateProvider: Provider<*>,
    private val timeline: () -> TimelineInfo,
    private val mediaPreferencesInfo: () -> MediaPreferencesInfo,
    private val mediaAvailabilityInfoProvider: MediaAvailabilityInfoProvider,
    private val authorizationType: () -> AuthorizationType,
    private val getPrograms: (TimelineInfo) -> List<ProgramInfo>,
    private val getBreaks: () -> List<BreakInfo>,
    private val editorialMarkers: () -> List<MarkerInfo>
) : PlaybackSessionDataSource {

    override fun getAuthorizationType(): AuthorizationType = authorizationType.invoke()

    override fun getBreaks(): List<BreakInfo> = getBreaks.invoke()

    override fun getMarkers(): List<MarkerInfo> = editorialMarkers.invoke()

    override fun getMediaAvailability(): MediaAvailabilityInfo = mediaAvailabilityInfoProvider.get()

    override fun getMediaCurrent(): MediaCurrentInfo = mediaAvailabilityInfoProvider.get().mediaCurrentInfo()

    override fun getMediaPreferences(): MediaPreferencesInfo = mediaPreferencesInfo.invoke()

    /**
     * The timeline is read afresh on each call and passed to the program lookup.
     */
    override fun getPrograms(): List<ProgramInfo> = getPrograms.invoke(getTimeline())

    /**
     * The provider must yield a PlaybackSessionState, or the cast throws ClassCastException.
     */
    override fun getSessionState() = sessionStateProvider.get() as PlaybackSessionState

    @Throws(IOException::class)
    override fun getThumbnail(position: Long): ThumbnailInfo = thumbnailInfoProvider.get(position)

    override fun getTimeline(): TimelineInfo = timeline.invoke()
}
