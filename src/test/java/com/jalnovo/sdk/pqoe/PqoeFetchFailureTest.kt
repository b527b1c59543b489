/*
 * Runs a PqoeSession whose EventsSdk is a reflection proxy that records each sendMessage argument.
 * Fixed metric, platform and time providers and a VOD context feed initializeSession. One
 * OnFetched event then reports a failed fetch with non-zero ad figures under sgai insertion. The
 * session must send two messages in order: first a FetchedEvent with cdnName "null" and all four
 * ad figures zeroed, then a fatal service PlaybackErrorEvent named notEntitled.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.error.PlaybackErrorEvent
import com.jalnovo.sdk.pqoe.events.startup.FetchedEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.FetchedEventArgs
import com.jalnovo.sdk.pqoe.models.MediaFetchError
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PlayerDetails
import com.jalnovo.sdk.pqoe.models.PqoeConfiguration
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.ServerRequest
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A failed playback-document fetch: the fetched event goes out first with the placeholder CDN and,
 * outside server-side ad insertion, no ad figures; then a fatal service error named after the
 * fetch's error.
 */
class PqoeFetchFailureTest {

    @Test
    fun failedFetchSendsTheFetchedEventThenAFatalServiceError() {
        val sent = CopyOnWriteArrayList<MessageData>()
        // sendMessage records its argument and returns an enqueue status. Every other method
        // returns null, which only works for methods with object return types.
        val eventsSdk = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventsSdk::class.java)) { _, method, args ->
            if (method.name == "sendMessage") {
                sent += args[0] as MessageData
                MessageEnqueueStatus(null, "id")
            } else null
        } as EventsSdk
        val pqoe = PqoeSession(PqoeConfiguration(), eventsSdk)
        pqoe.initializeSession(
            object : IPlaybackMetricsProvider {
                override fun getPlaybackMetrics() = PlaybackMetrics(
                    0L, null, null, 0L, 0L, 0, 0L, CommonPlaybackContext(null, null, 0L, null), PlaybackState.buffering, null
                )
            },
            object : IPlatformMetricsProvider {
                override fun availableCpuPercentage() = 50
                override fun availableMemoryMb() = 256
                override fun networkType() = NetworkType.wifi
                override fun screenOrientation() = ScreenOrientation.portrait
            },
            object : ITimeProvider {
                override fun now() = System.currentTimeMillis()
                override fun monotonicTimestamp() = 1_000
            },
            PqoeContext(
                null, "activity", null, emptyMap(), "cp-session", 1, "1.0", emptyList(), emptyList(), null, false, false,
                "title", "page", Partner.disney, PlayerDetails("player", "1.0"), PlaybackIntent.userAction, null, emptyList(),
                "playback-session", null, null, false, ProductType.VOD, "subscription", null
            )
        )

        // The arguments give slots 3, pods response code 500, ad length 30, pod count 2 and
        // cdnName edge-1. The zeros and "null" asserted below therefore come from the session, not
        // from the input.
        pqoe.onPqoeEvent(
            PqoeEventType.OnFetched(
                FetchedEventArgs(
                    attributes = null, createAdSessionResponseCode = null, getPodsResponseCode = 500,
                    mediaFetchError = MediaFetchError.notEntitled, playlistFetchedDuration = 120, playlistFetchedStartTime = 0L,
                    playbackScenario = "scenario", playbackUrl = "https://media.example/playlist",
                    serverRequest = ServerRequest("edge-1", null, "media.example", "POST", NetworkType.wifi, "/playlist", null, 120, null, FetchStatus.completed, 403, 40),
                    streamVariants = null, subscriptionType = null, totalAdLength = 30, totalPodCount = 2, totalSlotCount = 3,
                    mediaFetchSucceeded = false, adInsertionType = AdInsertionType.sgai, cdnName = "edge-1"
                )
            )
        )
        // Messages go out asynchronously, so this waits up to 100 × 50 ms = 5 s for two of them
        // and stops sleeping once both are there.
        repeat(100) { if (sent.size < 2) Thread.sleep(50) }

        // Index order matters: the fetched event must be sent before the error.
        val fetched = sent[0] as FetchedEvent
        assertEquals("null", fetched.cdnName)
        // The list order is slots, pods response code, ad length and pod count.
        assertEquals(listOf(0, 0, 0, 0), listOf(fetched.totalSlotCount, fetched.getPodsResponseCode, fetched.totalAdLength, fetched.totalPodCount))
        val error = sent[1] as PlaybackErrorEvent
        // The error name follows the fetch's mediaFetchError, notEntitled.
        assertEquals(QoePlaybackError.notEntitled, error.errorName)
        assertTrue(error.isFatal)
        assertEquals(ErrorSource.service, error.source)
    }
}
