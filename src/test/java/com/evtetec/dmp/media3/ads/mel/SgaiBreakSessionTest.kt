/*
 * Checks a live SGAI break that the player joins partway through. The ad state is switched to live
 * content before the session writes to it. The position lambda given to the session, fixed at 80
 * s, is what places the join inside the 60 s break that lasts 30 s. Once assets are ready, the
 * session turns the break into an ad group, marks the ad that has already passed as skipped and
 * reports how much was skipped. It also emits one assets-ready SGAI event and sends its ad-pod
 * quality events in request-then-fetch order.
 */
package com.evtetec.dmp.media3.ads.mel

import android.net.Uri
import androidx.media3.common.AdPlaybackState
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.ads.AssetIndexMap
import com.evtetec.dmp.media3.ads.ExoAdPlaybackState
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.ContentType
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PodPosition
import com.jalnovo.sdk.pqoe.models.ServerRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SgaiBreakSessionTest {

    private fun ad(index: Int) = Asset(
        "ad-$index", Uri.parse("https://ads.test/ad$index/master.m3u8"), AssetType.LinearAd, null, null,
        index, index + 1, null, 15_000, false, null, null,
    )

    @Test
    fun aLiveBreakJoinedMidwayBecomesAnAdGroupResumingInItsSecondAd() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // initializeLiveContent runs before the session exists, so the group the session inserts
        // goes into live content state.
        val adPlaybackState = ExoAdPlaybackState(AssetIndexMap(), scope).apply {
            setAdsId("live-ads")
            initializeLiveContent()
        }
        val sgaiEvents = MutableSharedFlow<SgaiEvent>(replay = 4)
        // Gathers quality events through the session's callback in the order it sends them.
        val pqoeEvents = mutableListOf<PqoeEventData>()
        val placement = AdPodPlacement(0, PodPosition.midroll)
        val request = ServerRequest("", null, "ads.test", "get", NetworkType.wifi, "pod", null, null, null, FetchStatus.completed, 200, null)
        val fetched = AdPodFetchedEventArgs(AdPodData(30_000, 2), placement, request, AdInsertionType.sgai)
        // The break runs from 60 s for 30 s; the player joins it at 80 s.
        val session = SgaiBreakSession(
            Break("break-1", ContentType.DynamicAds, 60_000, null, 30_000, null),
            0, adPlaybackState, scope, sgaiEvents, pqoeEvents::add, { 80_000L },
        )

        // Starting the resolve first produces OnAdPodRequested, which must come before
        // OnAdPodFetched in the list checked at the end.
        session.notifyBeginResolve(AdPodRequestedEventArgs(null, placement))
        val assetSessions = session.notifyAssetsReady(listOf(ad(0), ad(1)), fetched)

        // insertionIndexInAdPlaybackState is set once the assets are ready, and the !! relies on
        // that.
        val group = adPlaybackState.getAdGroup(session.insertionIndexInAdPlaybackState!!)!!
        assertEquals(60_000_000L, group.timeUs)
        // The resume offset is the whole 30 s break, so content resumes at 60 + 30 = 90 s.
        assertEquals(30_000_000L, group.contentResumeOffsetUs)
        // The join at 80 s is 20 s into the break. The first 15 s ad ended at 75 s, so it is
        // skipped; the second ad runs from 75 to 90 s and stays available.
        assertEquals(
            listOf(AdPlaybackState.AD_STATE_SKIPPED, AdPlaybackState.AD_STATE_AVAILABLE),
            group.states.toList(),
        )
        // The amount skipped at the start is exactly the first ad's 15_000 ms.
        assertEquals(15_000L, session.durationOfAssetsSkippedAtStart)
        // Because the join fell inside the break, the session asks to enter the live break state.
        assertTrue(session.shouldEnterLiveBreakState())
        assertEquals(SgaiEvent.BreakAssetsReadyEvent(assetSessions), sgaiEvents.replayCache.single())
        assertEquals(
            listOf(PqoeEventData.AdEvent.OnAdPodRequested(AdPodRequestedEventArgs(null, placement)), PqoeEventData.AdEvent.OnAdPodFetched(fetched)),
            pqoeEvents,
        )
    }
}
