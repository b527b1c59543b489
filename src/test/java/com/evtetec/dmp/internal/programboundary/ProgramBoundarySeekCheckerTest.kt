/*
 * Checks which seeks the program boundary checker allows on a live sliding timeline, and where it
 * places start-over and scrub targets, using one program that allows startover and one that does
 * not. The session data source is a reflective proxy that answers only getTimeline and getPrograms
 * and throws on any other call, so these cases also pin down what the checker reads. The proxy
 * reads programs on each call, so a case can swap that list before calling the checker.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekRange
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgramBoundarySeekCheckerTest {
    private val zero = 1_700_000_000_000L

    private fun program(id: String, start: Long, duration: Long, startover: Boolean) = ProgramInfo(
        id, start, duration, true, true, id, ProgramPlayState.Playing, null,
        allowStartover = startover, seekRange = if (startover) SeekRange.StartOver else SeekRange.JoinPoint,
    )

    // Two programs of a live stream: 20 s..60 s allows startover, 60 s..120 s does not.
    private var programs = listOf(program("a", 20_000, 40_000, true), program("b", 60_000, 60_000, false))

    /**
     * getTimeline always answers with timeline(0), so the playhead under test reaches the checker
     * only through the timeline passed to canSeek or calculatePosition.
     */
    private fun timeline(playhead: Long) =
        TimelineInfo(TimelineType.LiveSlide, playhead, zero, 0L, null, false, true, null, 0L)

    /** The checker reads only the timeline's zero position and the programs of the session's data. */
    private val dataSource = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaybackSessionDataSource::class.java)) { _, method, _ ->
        when (method.name) {
            "getTimeline" -> timeline(0)
            "getPrograms" -> programs
            else -> error("not read: ${method.name}")
        }
    } as PlaybackSessionDataSource

    /**
     * isLive always answers true, so every case here runs under the live rules.
     */
    private val checker = ProgramBoundarySeekChecker({ dataSource }, isLive = { true })

    @Test
    fun backwardSeeksStayInsideStartoverProgramsAndNeverBackInOthers() {
        // The playhead at 50 s is in program a (20 s..60 s, startover). 25 s is still after a's
        // start, so seeking back there is allowed, while 10 s lies before it and is refused.
        assertTrue(checker.canSeek(timeline(50_000), to = 25_000))
        assertFalse(checker.canSeek(timeline(50_000), to = 10_000))
        // The playhead at 90 s is in program b, which has no startover. Seeking back to 70 s is
        // refused although 70 s is inside b, but seeking forward to 110 s is allowed.
        assertFalse(checker.canSeek(timeline(90_000), to = 70_000))
        assertTrue(checker.canSeek(timeline(90_000), to = 110_000))
        // No program covers the playhead: backward seeks are refused.
        assertFalse(checker.canSeek(timeline(10_000), to = 5_000))
    }

    @Test
    fun startOverGoesToProgramStartAndScrubIsClampedToTheProgram() {
        // StartOver ignores the requested 48 s and lands on the start of program a.
        assertEquals(20_000L, checker.calculatePosition(SeekCause.StartOver, timeline(50_000), 48_000))
        // A scrub to 5 s is raised to a's start, 20 s. A scrub to 59 s is lowered to a's end, 60
        // s, less the 5 s bounce-back, which gives 55 s.
        assertEquals(20_000L, checker.calculatePosition(SeekCause.Scrub, timeline(50_000), 5_000))
        assertEquals(55_000L, checker.calculatePosition(SeekCause.Scrub, timeline(50_000), 59_000))
    }

    @Test
    fun scrubInAProgramShorterThanTheBounceBackStaysAtItsStart() {
        // 20 s..23 s: its end less the 5 s bounce-back lies before its start.
        programs = listOf(program("c", 20_000, 3_000, true))
        // The upper bound, 23 s less 5 s = 18 s, lies below the start, and the start, 20 s, wins.
        assertEquals(20_000L, checker.calculatePosition(SeekCause.Scrub, timeline(21_000), 22_000))
    }
}
