/*
 * Drives the SIMID provider through a pause ad's creative, from the player's init message to the
 * started report or to a rejected init. Outgoing SIMID messages land in a queue through the
 * subscribed listener, and creative errors land in another. Replies are fed back with sendSIMID.
 * The provider works on a background dispatcher, so every read waits with a timeout rather than
 * expecting results at once.
 */
package com.evtetec.dmp.internal.simid

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.ads.mel.InteractivePauseAdSession
import com.evtetec.dmp.sgai.interactive.InteractiveAd
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.SIMIDListener

class DefaultSIMIDProviderTest {
    /**
     * SupervisorJob keeps one failed child from cancelling the rest. The scope is cancelled after
     * each case.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * A replay of one keeps the last event for collectors that subscribe after it was emitted.
     */
    private val sgaiEvents = MutableSharedFlow<SgaiEvent>(replay = 1)
    /**
     * Blocking queues are used because the provider fills them from the Default dispatcher's
     * threads.
     */
    private val errors = LinkedBlockingQueue<DxcCreativeError>()
    private val sent = LinkedBlockingQueue<String>()
    private val pauseAdSession = InteractivePauseAdSession(sgaiEvents) {}
    /**
     * Besides the scope and the shared SGAI flow, the provider gets an empty session event flow, a
     * no-op two-argument callback, the pause ad session, the error queue and a lambda that always
     * returns 0L.
     */
    private val provider = DefaultSIMIDProvider(
        scope, sgaiEvents, emptyFlow<PlaybackSessionEvent>(), { _, _ -> }, { pauseAdSession }, { errors.add(it) }, { 0L },
    ).also { it.subscribeSIMID(object : SIMIDListener { override fun onSIMIDMessage(message: String) { sent.add(message) } }) }

    /**
     * groupIndex and index are both 0, and they reappear as the two zeros of the expected error.
     */
    private val pauseAd = InteractiveAd("c-1", subClass = ".OutstreamDxcCreative", format = "html", dml = "{}", assets = emptyList(), trackingEvents = emptyList())
        .apply { groupIndex = 0; index = 0 }

    @After
    fun stop() = scope.cancel()

    /**
     * Waits up to 5 s for the next outgoing message and fails with "no message sent" if none
     * arrives.
     */
    private fun next(): String = checkNotNull(sent.poll(5, TimeUnit.SECONDS)) { "no message sent" }

    @Test
    fun aPauseAdsCreativeIsInitializedStartedAndReportedStartedToItsSession() {
        // The started stream is subscribed to before the ad is made ready, so its single emission
        // cannot be missed.
        val started = pauseAdSession.pauseCreativeSession.started.test()
        pauseAdSession.onPauseAdAssetsReady(pauseAd)
        assertTrue(next().startsWith("""{"type":"SIMID:Player:init","creativeId":"c-1""""))

        // Resolving messageId 1 answers the init, and only then is startCreative sent. Resolving
        // messageId 2 answers the start, after which started emits exactly once.
        provider.sendSIMID("""{"type":"resolve","creativeId":"c-1","messageId":1,"timestamp":1}""")
        assertTrue(next().startsWith("""{"type":"SIMID:Player:startCreative","creativeId":"c-1""""))
        provider.sendSIMID("""{"type":"resolve","creativeId":"c-1","messageId":2,"timestamp":2}""")

        started.awaitCount(1)
        started.assertValueCount(1)
    }

    @Test
    fun aRejectedInitReportsTheCreativesError() {
        // Here the ready event enters the SGAI flow directly. next() consumes the resulting init
        // message.
        sgaiEvents.tryEmit(SgaiEvent.PauseAdAssetsReadyEvent(pauseAd))
        next()

        provider.sendSIMID("""{"type":"reject","creativeId":"c-1","messageId":1,"timestamp":1,"args":{"error":{"code":1206,"message":"no assets"}}}""")

        // The code 1206 and the message come from the reject's args and are expected as an
        // unsigned code.
        assertEquals(DxcCreativeError(true, 0, 0, 1206u, "no assets"), errors.poll(5, TimeUnit.SECONDS))
    }
}
