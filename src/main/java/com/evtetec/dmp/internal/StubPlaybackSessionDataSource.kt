/*
 * Supplies a PlaybackSessionDataSource in which every property is a fixed empty or neutral value,
 * and only the session state can be set, through the constructor. Each getter builds a new object
 * on every read instead of caching one, so two reads never hand back the same instance.
 */
package com.evtetec.dmp.internal

import com.evtetec.dmp.AudioAvailabilityInfo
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
import com.evtetec.dmp.TimedTextAvailabilityInfo
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.VideoAvailabilityInfo

/**
 * The state is fixed at construction and defaults to Created; nothing in the class changes it
 * afterwards.
 */
class StubPlaybackSessionDataSource(
    private val state: PlaybackSessionState = PlaybackSessionState.Created
) : PlaybackSessionDataSource {

    override val authorizationType: AuthorizationType?
        get() = null

    override val mediaPreferences: MediaPreferencesInfo
        get() = MediaPreferencesInfo()

    override val mediaAvailability: MediaAvailabilityInfo
        get() = MediaAvailabilityInfo(
            VideoAvailabilityInfo(emptyList()),
            AudioAvailabilityInfo(emptyList(), emptyList()),
            TimedTextAvailabilityInfo(emptyList()),
            null
        )

    override val mediaCurrent: MediaCurrentInfo
        get() = MediaCurrentInfo(null, null, null)

    override val sessionState: PlaybackSessionState
        get() = state

    /**
     * Reports a Vod timeline in which every numeric argument is zero.
     */
    override val timeline: TimelineInfo
        get() = TimelineInfo(
            TimelineType.Vod,
            0,
            0,
            0,
            0,
            true,
            false,
            0,
            0,
            0
        )

    override val markers: List<MarkerInfo>
        get() = emptyList()

    override val breaks: List<BreakInfo>
        get() = emptyList()

    override val programs: List<ProgramInfo>
        get() = emptyList()

    /**
     * Ignores the requested position and returns an empty byte payload paired with 0.
     */
    override fun getThumbnail(position: Long): ThumbnailInfo = ThumbnailInfo(ByteArray(0), 0)
}
