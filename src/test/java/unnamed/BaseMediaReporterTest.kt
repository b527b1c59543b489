/*
 * Checks the media reporter's sequence of events. Setting the stream, the track and the cue each
 * emits one event. The loading event combines the item id, the access level and the key system
 * under the session id, and after the ready event the reporter has forgotten those choices. An
 * error is reported with a readable reason and the error itself as cause, and clears the current
 * stream. A courier that records every event serves as the sink.
 */
package unnamed

import com.evtetec.media.common.error.MediaException
import com.jalnovo.sdk.media.drm.DrmType
import io.reactivex.Single
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class BaseMediaReporterTest {
    private val events = mutableListOf<EntityEvent>()
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
            events += event
        }
    }, CourierContextChain(Single.never<Any>()))

    /**
     * The reporter with no overrides, so only its base behaviour is exercised.
     */
    private val reporter = object : BaseMediaReporter(courier) {}

    private val item = MediaItem2(
        id = "vid-9", title = "Evening news", duration = 1800,
        source = MediaSourceInfo2(SourceLocation.Remote(URL("http://localhost:8080/v/9.mpd")), StreamProvider2.PboProvider),
        contentType = ContentType7.ON_DEMAND, authenticationTypes = listOf(MediaTag("direct")),
    )

    @Test
    fun theLoadingEventCarriesWhatWasChosenThenTheReporterStartsOver() {
        reporter.setCurrentStream(item)
        reporter.setCurrentTrack(AuthorizationPayload(authenticationType = AccessLevel.Open))
        reporter.setCurrentCue(PlayerSnapshot(SourceLocation.Remote(URL("http://localhost:8080/v/9.mpd")), SourceDescription(StreamProtocol.DASH, DrmType.WIDEVINE)))
        reporter.sendLoading(false)
        reporter.sendReady()

        // The session id is read after the events; the profile, loading and ready events all carry
        // it.
        val id = reporter.sessionId
        assertEquals("vid-9", (events[0] as FullSessionInfo).id)
        assertEquals("open", (events[1] as PlayerAuthorizationCheckedEvent).authenticationType)
        assertEquals(id, (events[2] as ProfileInfo).flowId)
        val loading = events[3] as DetailedSessionInfo
        // WIDEVINE is the DRM type of the cue's source description, written as its name.
        assertEquals(listOf(id, "vid-9", "open", "WIDEVINE"), listOf(loading.flowId, loading.id, loading.authenticationType, loading.keySystem))
        val ready = events[4] as SessionInfo2
        // By the ready event the reporter has started over: the id and access level are empty
        // strings, while the session id stays the same.
        assertEquals(listOf(id, "", ""), listOf(ready.flowId, ready.id, ready.authenticationType))
    }

    @Test
    fun anErrorIsReportedWithItsReasonAndTheErrorItselfAsCauseWhenItHasNone() {
        reporter.setCurrentStream(item)
        val error = MediaException(ErrorCode.NOT_ENTITLED, "player", "load", "42", "no entitlement")

        reporter.sendError(error)

        // The error event comes second, after the stream's own event; its reason is the readable
        // form of NOT_ENTITLED.
        assertEquals(ErrorInfo2(reporter.sessionId, "Not entitled", error.message, error), events[1])
        // Sending an error also clears the current stream.
        assertEquals(null, reporter.currentStream)
        assertSame(error, (events[1] as ErrorInfo2).cause)
    }
}
