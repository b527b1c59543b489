/*
 * Seeks a session without server-guided ads against a real ExoPlayer and checks the returned
 * SeekResult, the player's position and the events emitted. The provider is rebuilt for each
 * timeline, and its data source lists no programs. The VOD case has a seek near the end pulled
 * back and applied. In the live case, a seek ahead of the playhead is blocked and neither moves
 * the player nor emits anything.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.programboundary.ProgramBoundarySeekChecker
import com.evtetec.dmp.media3.ads.SgaiPlayerHelper
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Seeks of a session without server-guided ads, against a real player. */
@RunWith(RobolectricTestRunner::class)
class SeekResultProviderTest {
    private val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
    /**
     * A replay of eight lets the cases read every emitted event from replayCache.
     */
    private val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 8)

    /**
     * The timeline and the live flag are shared by the provider, its checker and the data source
     * proxy, so all of them agree.
     */
    private fun provider(timeline: TimelineInfo, live: Boolean): SeekResultProvider {
        val dataSource = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaybackSessionDataSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getTimeline" -> timeline
                "getPrograms" -> emptyList<Any>()
                else -> error("not read: ${method.name}")
            }
        } as PlaybackSessionDataSource
        return SeekResultProvider(
            timelineInfoProvider = { timeline },
            programBoundarySeekChecker = ProgramBoundarySeekChecker({ dataSource }, isLive = { live }),
            sgaiPlayerHelperProvider = { null as SgaiPlayerHelper? },
            isLiveProvider = { live },
            playerProvider = { player },
            events = events,
            pqoeEventHelper = PqoeEventHelper(),
            sdkMarkerManager = SdkMarkerManager(),
            convivaEventFlow = MutableSharedFlow<ConvivaEvent>(extraBufferCapacity = 8),
        )
    }

    @After
    fun release() = player.release()

    @Test
    fun vodSeekNearTheEndIsPulledBackAndApplied() {
        // 600_000 is the fifth argument. The 595_000 expected below is that value less 5 s.
        val vod = TimelineInfo(TimelineType.Vod, 0L, 0L, 0L, 600_000L, true, false, null, null)

        // 598 s lies within 5 s of 600 s, so the seek is applied at 595 s instead.
        assertEquals(SeekResult.Applied, provider(vod, live = false).seek(598_000L, SeekCause.Seek, resume = false))
        assertEquals(595_000L, player.currentPosition)
        // An applied seek emits exactly one SeekEvent.
        assertEquals(listOf(PlaybackSessionEvent.InternalPlaybackSessionEvent.SeekEvent), events.replayCache)
    }

    @Test
    fun liveSeekAheadOfALivePlayheadIsBlocked() {
        // The playhead is at 0, so 10 s is ahead of it on a live timeline.
        val live = TimelineInfo(TimelineType.LiveSlide, 0L, 0L, 0L, 600_000L, false, true, null, null)

        assertEquals(SeekResult.Blocked, provider(live, live = true).seek(10_000L, SeekCause.Seek, resume = false))
        // A blocked seek leaves the player at 0 and emits no event.
        assertEquals(0L, player.currentPosition)
        assertEquals(emptyList<PlaybackSessionEvent>(), events.replayCache)
    }
}
