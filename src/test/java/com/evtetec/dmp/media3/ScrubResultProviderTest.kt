/*
 * Scrubs a live session without server-guided ads and checks both the returned ScrubResultInfo and
 * the one Conviva event each scrub emits. The program boundary checker reads a proxied data source
 * with one program, 60 s..120 s, that does not allow startover. The playhead is at 90 s, so a
 * scrub back to 70 s is blocked and one ahead to 100 s is applied. A real ExoPlayer records the
 * pause.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekRange
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.programboundary.ProgramBoundarySeekChecker
import com.evtetec.dmp.media3.ads.SgaiPlayerHelper
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Scrubs of a live session without server-guided ads, over the program boundary rules. */
@RunWith(RobolectricTestRunner::class)
class ScrubResultProviderTest {
    private val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
    /**
     * A replay of eight keeps the emitted events in replayCache, where the cases assert on them.
     */
    private val conviva = MutableSharedFlow<ConvivaEvent>(replay = 8)

    // The live program playing, 60 s..120 s, does not allow startover; the playhead is at 90 s.
    private val program = ProgramInfo(
        "b", 60_000, 60_000, true, true, "b", ProgramPlayState.Playing, null,
        allowStartover = false, seekRange = SeekRange.JoinPoint,
    )
    private val timeline = TimelineInfo(TimelineType.LiveSlide, 90_000L, 1_700_000_000_000L, 0L, null, false, true, null, 0L)

    /**
     * Answers only getTimeline and getPrograms and throws on anything else.
     */
    private val dataSource = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaybackSessionDataSource::class.java)) { _, method, _ ->
        when (method.name) {
            "getTimeline" -> timeline
            "getPrograms" -> listOf(program)
            else -> error("not read: ${method.name}")
        }
    } as PlaybackSessionDataSource

    /**
     * The SGAI helper provider returns null, so no ad-break lookup applies.
     */
    private val provider = ScrubResultProvider(
        timelineInfoProvider = { timeline },
        programBoundarySeekChecker = ProgramBoundarySeekChecker({ dataSource }, isLive = { true }),
        sgaiPlayerHelperProvider = { null as SgaiPlayerHelper? },
        isLiveProvider = { true },
        playerProvider = { player },
        sdkMarkerManager = SdkMarkerManager(),
        convivaEventFlow = conviva,
    )

    @After
    fun release() = player.release()

    @Test
    fun backwardScrubInAProgramWithoutStartoverIsBlockedButStillPauses() {
        // Setting a media item and calling play makes playWhenReady true, so the pause that
        // follows can be seen.
        player.setMediaItem(MediaItem.fromUri("http://localhost/live.m3u8"))
        player.play()

        // 70 s is behind the 90 s playhead, inside a program without startover, so the scrub is
        // blocked.
        assertEquals(ScrubResultInfo(SeekResult.Blocked, null), provider.scrub(70_000L, pause = true))
        // The pause is applied even though the scrub was blocked.
        assertFalse(player.playWhenReady)
        // The event carries the requested position, the result and true.
        assertEquals(listOf(ConvivaEvent.OnSeekStarted(70_000L, SeekResult.Blocked, true)), conviva.replayCache)
    }

    @Test
    fun forwardScrubWithNoAdBreakAheadIsApplied() {
        // 100 s is ahead of the playhead and still inside the program. No ad break can lie ahead,
        // because there is no SGAI helper.
        assertEquals(ScrubResultInfo(SeekResult.Applied, null), provider.scrub(100_000L, pause = false))
        assertEquals(listOf(ConvivaEvent.OnSeekStarted(100_000L, SeekResult.Applied, true)), conviva.replayCache)
    }
}
