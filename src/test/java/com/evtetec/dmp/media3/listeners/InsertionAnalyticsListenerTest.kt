/*
 * Drives the insertion manager's analytics listener with hand-built Media3 events against a real
 * player and ad state. The fixture binds the manager to a player, a break processor, the SGAI and
 * session flows and a quality-event helper, then starts it with an ads media source. It then
 * advances its state machine with manifest() and writes a two-ad midroll at 120 s straight into
 * the manager's ad state. One test repeats an ad load error until the retry limit is passed and
 * the ad is marked failed. The other checks that an ad's first frame starts its quality report and
 * that a skip back to content ends it as user-caused.
 */
package com.evtetec.dmp.media3.listeners

import android.net.Uri
import android.view.ViewGroup
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.pqoe.MetadataProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.AdError
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.media3.MediaAvailabilityInfoProvider
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import com.evtetec.dmp.media3.ads.VodBreakEventProcessor
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PodPosition
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.InsertionMethod

@RunWith(RobolectricTestRunner::class)
class InsertionAnalyticsListenerTest {

    /**
     * A 15_000 ms linear ad; two of them fill the 30_000 ms pod.
     */
    private fun ad(index: Int) = Asset(
        "ad-$index", Uri.parse("https://ads.test/ad$index/master.m3u8"), AssetType.LinearAd, null, null,
        index, index + 1, null, 15_000, false, null, null,
    )

    /** A bound manager in its Ready state whose ad state holds a midroll of two ads at 120 s. */
    private inner class Fixture(pqoeEventHelper: PqoeEventHelper = PqoeEventHelper()) {
        val context = RuntimeEnvironment.getApplication()
        // A media item is set so that currentMediaItem exists for the skip test; the fixture never
        // prepares the player.
        val player = ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri("http://localhost/vod.m3u8"))
        }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Replays of 16 let the tests read emissions after the fact.
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 16)
        val sgaiEvents = MutableSharedFlow<SgaiEvent>(replay = 16)
        // The processor gets a fresh interstitials flow that nothing emits on; the midroll reaches
        // the ad state directly through the session below.
        val processor = VodBreakEventProcessor(
            player, scope, events, MutableSharedFlow(),
            MediaAvailabilityInfoProvider({ player }, { null }, { MediaPreferencesInfo() }), 60_000,
        )
        val manager = SgaiInsertionManager(scope)

        init {
            // The listener reads no metadata on these paths.
            val metadataProvider = Proxy.newProxyInstance(
                MetadataProvider::class.java.classLoader, arrayOf(MetadataProvider::class.java),
            ) { _, _, _ -> null } as MetadataProvider
            // Binding hands the manager the player, processor, flows and the helper whose events
            // the tests read; the remaining lambdas return empty or false, or do nothing.
            manager.bindPlayer(
                player, processor, metadataProvider, sgaiEvents, events, { emptyList() },
                pqoeEventHelper, { _, _ -> }, { false }, {},
            )
            val adViewProvider = object : AdViewProvider {
                override fun getAdViewGroup(): ViewGroup? = null
            }
            // The ads source wraps the content source, with the manager as its ads loader, under
            // the ads id "vod-ads".
            val adsSource = AdsMediaSource(
                DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri("http://localhost/vod.m3u8")),
                DataSpec(Uri.EMPTY), "vod-ads", DefaultMediaSourceFactory(context), manager, adViewProvider,
            )
            // start gets the same ads id and a no-op event listener; after it,
            // dmpPlaybackStateMachine is non-null, which the !! below relies on.
            manager.start(adsSource, DataSpec(Uri.EMPTY), "vod-ads", adViewProvider, object : AdsLoader.EventListener {})
            manager.dmpPlaybackStateMachine!!.manifest()
            val interstitial = Interstitial(
                "mid-1", InterstitialType.Midroll, InsertionMethod.Interrupt, "", 120_000, null, null, 30_000, 0, null, 0, null,
            )
            val request = ServerRequest("", null, "ads.test", "get", NetworkType.wifi, "pod", null, null, null, FetchStatus.completed, 200, null)
            // The session writes the midroll into the manager's own ad state as group 0 with two
            // ads, and emits an assets-ready event.
            SgaiInterstitialSession(interstitial, manager.exoAdPlaybackState, scope, sgaiEvents, {}, null).notifyAssetsReady(
                listOf(ad(0), ad(1)),
                AdPodFetchedEventArgs(AdPodData(30_000, 2), AdPodPlacement(0, PodPosition.midroll), request, AdInsertionType.sgai),
            )
            // Clears that assets-ready event so the tests see only the events they cause.
            sgaiEvents.resetReplayCache()
        }

        // Releases the manager first, then the processor, the scope and the player.
        fun release() {
            manager.release()
            processor.release()
            scope.cancel()
            player.release()
        }
    }

    @Test
    fun anAdsLoadErrorsAreRetriedUpToTheMaximumAndTheNextOneFailsTheAd() {
        val fixture = Fixture()
        val manager = fixture.manager
        val sgaiEvents = fixture.sgaiEvents
        val listener = manager.analyticsListener!!
        // MediaPeriodId with ad group 0 and ad index 1 points at the second ad of the midroll.
        val adPeriod = MediaSource.MediaPeriodId(Any(), 0, 1, 0)
        // Both the current and the reported period are that ad; the timelines are empty.
        val eventTime = AnalyticsListener.EventTime(
            0, Timeline.EMPTY, 0, adPeriod, 0, Timeline.EMPTY, 0, adPeriod, 0, 0,
        )
        val error = IOException("ad segment unreachable")
        // A load error on a media segment of that ad; the final false marks it as not cancelled.
        fun loadError() = listener.onLoadError(
            eventTime, LoadEventInfo(1, DataSpec(Uri.parse("https://ads.test/ad1/seg1.ts")), 0), MediaLoadData(C.DATA_TYPE_MEDIA),
            error, false,
        )

        // Up to maxRetryCount errors only raise the per-period count and emit nothing.
        repeat(listener.maxRetryCount) { loadError() }
        assertEquals(listener.maxRetryCount, listener.adLoadErrorRetryCount[adPeriod])
        assertTrue(sgaiEvents.replayCache.isEmpty())

        // One error past the limit fails the ad. It emits a single InsertionFailedEvent for group
        // 0 ad 1 with cause NETWORK_ERROR wrapping this IOException, and it sets that ad's state
        // to ERROR.
        loadError()
        val adError = (sgaiEvents.replayCache.single() as SgaiEvent.InsertionFailedEvent).error
        assertEquals(0 to 1, adError.adGroupIndex to adError.adIndexInAdGroup)
        assertEquals(Cause.NETWORK_ERROR, adError.cause)
        assertSame(error, adError.exception.cause)
        assertTrue(adError is AdError.AdPlaybackError)
        assertEquals(AdPlaybackState.AD_STATE_ERROR, manager.exoAdPlaybackState.getAdGroup(0)!!.states[1])
        // The count starts over for the next error.
        assertEquals(null, listener.adLoadErrorRetryCount[adPeriod])

        fixture.release()
    }

    @Test
    fun anAdsFirstFrameStartsItsQualityReportAndASkipToContentEndsItAsTheUsers() {
        val pqoeEventHelper = PqoeEventHelper(Dispatchers.Unconfined)
        val fixture = Fixture(pqoeEventHelper)
        val listener = fixture.manager.analyticsListener!!
        val mediaItem = fixture.player.currentMediaItem
        // Ad group 0 and ad index 0, the first ad of the midroll.
        val adPeriod = MediaSource.MediaPeriodId(Any(), 0, 0, 0)
        val eventTime = AnalyticsListener.EventTime(
            0, Timeline.EMPTY, 0, adPeriod, 0, Timeline.EMPTY, 0, adPeriod, 0, 0,
        )

        // The first frame emits OnAdPlaybackStarted for group 0 ad 0 and then a switch of
        // presentation type to ad, in that order and with nothing before them.
        listener.onRenderedFirstFrame(eventTime, Any(), 0)
        val subtitles = AdSubtitleData(null, null, false)
        assertEquals(
            listOf(
                PqoeEventData.AdEvent.OnAdPlaybackStarted(0, 0, null, null, subtitles),
                PqoeEventData.OnPresentationTypeChanged(PresentationType.ad),
            ),
            pqoeEventHelper.pqoeEventFlow.replayCache,
        )

        // The viewer skips from the first ad back to content.
        val inAd = Player.PositionInfo(null, 0, mediaItem, null, 0, 4_000, 120_000, 0, 0)
        // The move is from 4_000 ms into the ad to content at 120_000 ms, where the ad indices are
        // unset. DISCONTINUITY_REASON_SKIP marks it as the viewer's skip.
        val inContent = Player.PositionInfo(null, 0, mediaItem, null, 0, 120_000, 120_000, C.INDEX_UNSET, C.INDEX_UNSET)
        // The skip ends the ad's report with the same group, index and subtitle data and with the
        // cause user.
        listener.onPositionDiscontinuity(eventTime, inAd, inContent, Player.DISCONTINUITY_REASON_SKIP)

        assertEquals(
            PqoeEventData.AdEvent.OnAdPlaybackEnded(0, 0, null, null, subtitles, PlaybackEndedCause.user),
            pqoeEventHelper.pqoeEventFlow.replayCache.last(),
        )
        fixture.release()
    }
}
