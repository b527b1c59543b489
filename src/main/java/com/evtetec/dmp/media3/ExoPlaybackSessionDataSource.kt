/*
 * Implements PlaybackSessionDataSource by delegating every property to a supplier, provider or
 * lambda passed to the constructor, and calls it again on every read. Nothing is cached, so each
 * access reflects whatever the delegate returns at that moment. The programs property first reads
 * timeline and passes the result to getPrograms. sessionState comes from an untyped provider and
 * is cast only when it is read.
 */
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

class ExoPlaybackSessionDataSource(
    private val thumbnailInfoProvider: ThumbnailInfoProvider,
    private val sessionStateProvider: Provider<*>,
    private val timelineSupplier: () -> TimelineInfo,
    private val mediaPreferencesInfo: () -> MediaPreferencesInfo,
    private val mediaAvailabilityInfoProvider: MediaAvailabilityInfoProvider,
    private val authorizationTypeSupplier: () -> AuthorizationType?,
    private val getPrograms: (TimelineInfo) -> List<ProgramInfo>,
    private val getBreaks: () -> List<BreakInfo>,
    private val editorialMarkers: () -> List<MarkerInfo>
) : PlaybackSessionDataSource {

    override val authorizationType: AuthorizationType? get() = authorizationTypeSupplier.invoke()

    override val breaks: List<BreakInfo> get() = getBreaks.invoke()

    override val markers: List<MarkerInfo> get() = editorialMarkers.invoke()

    override val mediaAvailability: MediaAvailabilityInfo get() = mediaAvailabilityInfoProvider.get()

    /**
     * Calls the availability provider again rather than reusing mediaAvailability, so the two
     * properties may come from separate get() calls.
     */
    override val mediaCurrent: MediaCurrentInfo get() = mediaAvailabilityInfoProvider.get().mediaCurrentInfo()

    override val mediaPreferences: MediaPreferencesInfo get() = mediaPreferencesInfo.invoke()

    /**
     * Reading timeline here invokes timelineSupplier once per access, and its result becomes the
     * argument to getPrograms.
     */
    override val programs: List<ProgramInfo> get() = getPrograms.invoke(timeline)

    /**
     * The provider is untyped, so a null or a value of another type fails with an exception here,
     * at read time, not at construction.
     */
    override val sessionState get() = sessionStateProvider.get() as PlaybackSessionState

    /**
     * An IOException from the thumbnail provider passes straight to the caller; the annotation
     * declares it so Java callers can catch it.
     */
    @Throws(IOException::class)
    override fun getThumbnail(position: Long): ThumbnailInfo = thumbnailInfoProvider.get(position)

    override val timeline: TimelineInfo get() = timelineSupplier.invoke()
}
