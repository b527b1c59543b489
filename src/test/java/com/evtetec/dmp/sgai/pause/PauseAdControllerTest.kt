/*
 * Drives PauseAdController through one pause: playhead updates end the grace period, onPause sends
 * a POST to the pause URL on a local server, and the pod parsed from the reply is published on
 * podResolved. The test then checks the interactive ad, the pod-fetched event args, and that the
 * controller keeps the pod as currentPauseAdPod. The network type comes from a stub that always
 * answers WiFi.
 */
package com.evtetec.dmp.sgai.pause

import com.evtetec.dmp.sgai.nettype.NetType
import com.evtetec.dmp.sgai.nettype.NetTypeProvider
import com.evtetec.dmp.sgai.pcs.SgaiConfig
import com.evtetec.dmp.sgai.service.RemoteAdResolver
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.PodPosition
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PauseAdControllerTest {
    private val server = MockWebServer()
    private val wifi = object : NetTypeProvider {
        override fun getNetType(): NetType = NetType.WiFi
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun aPauseAfterTheGracePeriodFetchesThePauseAdAndPublishesItsPod() {
        // One pod holding one 10000 ms ad, whose creative cr-1 is an outstream creative with a dml
        // layout.
        server.enqueue(
            MockResponse().setBody(
                """{"pods":[{"duration-ms":10000,"ads":[{"id":"ad-1","slot-number":1,"duration-ms":10000,
                "creative":{"id":"cr-1","sub-class":".OutstreamDxcCreative","format":"simid","dml":{"layout":"banner"}}}]}]}""",
            ),
        )
        // The lambdas allow pause ads and report no running ad break, so neither of these gates
        // holds the fetch back.
        val controller = PauseAdController(
            pauseUrl = server.url("/pause").toString(),
            remoteAdResolver = RemoteAdResolver.create(SgaiConfig()),
            netTypeProvider = wifi,
            leadTimeMs = 0L,
            gracePeriod = 0L,
            isPauseAdAllowed = { true },
            isAdBreakActive = { false },
        )
        // Subscribed before onPause, so the emission is recorded.
        val resolved = controller.podResolved.test()
        // A second of content played ends the grace period the controller starts in.
        controller.updatePlayhead(0L)
        controller.updatePlayhead(1_000L)

        controller.onPause()

        // Waits for the pod, since the fetch may finish after onPause returns.
        resolved.awaitCount(1)
        val args = resolved.values().single()
        assertEquals("POST", server.takeRequest(1, TimeUnit.SECONDS)!!.method)
        assertEquals("cr-1", args.interactiveAd!!.creativeId)
        val fetched = args.adPodFetchedEventArgs
        assertEquals(AdPodData(10000, 1), fetched.adPodData)
        // The placement reads as midroll slot 1; adInsertionTypeOverride is what marks the pod as
        // a pause ad.
        assertEquals(AdPodPlacement(1, PodPosition.midroll), fetched.adPodPlacement)
        assertEquals(AdInsertionType.pause, fetched.adInsertionTypeOverride)
        assertEquals(200, fetched.serverRequest.statusCode)
        assertNotNull(controller.currentPauseAdPod)
    }
}
