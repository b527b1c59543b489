/*
 * Checks that a VOD interstitial travels through the break processor in three steps. First it
 * appears in the processor's breaks list as soon as its session is emitted on the interstitials
 * flow. Once its assets are resolved it becomes an ad group in the shared ad playback state and
 * one assets-ready SGAI event. When group 0 starts, it becomes a break-started event whose
 * duration comes from the resolved ads. The player is real, and the scope is unconfined so
 * emissions are handled inline; the replaying flows let the assertions read what was emitted after
 * the fact.
 */
package com.evtetec.dmp.media3.ads

import android.net.Uri
import androidx.media3.common.AdPlaybackState
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.BreakType
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PodPosition
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.MediaAvailabilityInfoProvider
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.InsertionMethod

@RunWith(RobolectricTestRunner::class)
class VodBreakEventProcessorTest {

    /**
     * Builds a linear ad asset whose id and URI come from index, and durationMs is passed as its
     * duration. In the test, ad(0, 15_000) and ad(1, 10_000) add up to 25_000 ms, which matches
     * the pod duration given to notifyAssetsReady.
     */
    private fun ad(index: Int, durationMs: Long) = Asset(
        "ad-$index", Uri.parse("https://ads.test/ad$index/master.m3u8"), AssetType.LinearAd, null, null,
        index, index + 1, null, durationMs, false, null, null,
    )

    @Test
    fun aScheduledInterstitialIsAnAdGroupAndABreakThatStartsWithItsAdsDuration() {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        // With Dispatchers.Unconfined, collectors run on the emitting thread, so by the time
        // tryEmit returns the processor has already seen the session and breaks can be read at
        // once.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // A replay of 8 keeps the break-started event in replayCache even though the test never
        // subscribes.
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 8)
        val sgaiEvents = MutableSharedFlow<SgaiEvent>(replay = 4)
        // The one extra buffer slot lets tryEmit hand the session over without suspending, and the
        // assertTrue below checks that it was accepted.
        val interstitials = MutableSharedFlow<SgaiInterstitialSession>(extraBufferCapacity = 1)
        // The processor collects sessions from the interstitials flow and writes break events to
        // events. Its availability provider returns this player, no second value, and default
        // media preferences.
        val processor = VodBreakEventProcessor(
            player, scope, events, interstitials,
            MediaAvailabilityInfoProvider({ player }, { null }, { MediaPreferencesInfo() }), 60_000,
        )
        // This ad state starts with no groups; notifyAssetsReady below adds group 0 to it.
        val adPlaybackState = ExoAdPlaybackState(AssetIndexMap(), scope).apply { setAdsId("vod-ads") }
        // A midroll scheduled at 120_000 ms with a 30_000 ms duration; these are the values the
        // listed break must carry before any ads are known.
        val interstitial = Interstitial(
            "mid-1", InterstitialType.Midroll, InsertionMethod.Interrupt, "", 120_000, null, null, 30_000, 0, null, 0, null,
        )

        val session = SgaiInterstitialSession(interstitial, adPlaybackState, scope, sgaiEvents, {}, null)
        assertTrue(interstitials.tryEmit(session))
        // Before the pod is resolved, the break is listed as a mid-roll point at 120_000 ms with
        // the scheduled 30_000 ms, not the ads' total.
        val listed = BreakInfo("mid-1", BreakType.Point, BreakContentSubtype.Unknown, 120_000, 30_000, true, PodPosition.MID_ROLL)
        assertEquals(listOf(listed), processor.breaks)

        val request = ServerRequest("", null, "ads.test", "get", NetworkType.wifi, "pod", null, null, null, FetchStatus.completed, 200, null)
        // Resolving two ads creates group 0 at 120_000 ms × 1000 = 120_000_000 µs with both ads
        // available. It also publishes exactly one InsertionAssetsReadyEvent holding the returned
        // asset sessions.
        val assetSessions = session.notifyAssetsReady(
            listOf(ad(0, 15_000), ad(1, 10_000)),
            AdPodFetchedEventArgs(AdPodData(25_000, 2), AdPodPlacement(0, com.jalnovo.sdk.pqoe.models.PodPosition.midroll), request, AdInsertionType.sgai),
        )
        val group = adPlaybackState.getAdGroup(0)!!
        assertEquals(120_000_000L, group.timeUs)
        assertEquals(listOf(AdPlaybackState.AD_STATE_AVAILABLE, AdPlaybackState.AD_STATE_AVAILABLE), group.states.toList())
        assertEquals(SgaiEvent.InsertionAssetsReadyEvent(assetSessions), sgaiEvents.replayCache.single())

        // Starting group 0 reports the listed break with its duration replaced by 15_000 + 10_000
        // = 25_000 ms; every other field stays as listed.
        processor.breakStarted(0)
        assertEquals(PlaybackSessionEvent.BreakStartedEvent(listed.copy(duration = 25_000), 0), events.replayCache.last())
        // Teardown goes from the processor outward to the scope and then the player.
        processor.release()
        scope.cancel()
        player.release()
    }
}
