/*
 * Exercises SgaiEventHandler together with SgaiInterstitialController and SgaiInsertionManager for
 * a VOD midroll at 120 s. Each test schedules the interstitial through the controller and notifies
 * its two ads as ready. It then emits SgaiEvents on the shared flow that the handler consumes. The
 * checks cover the sessions' started, ended and failed streams, the controller's
 * activeInterstitial, the player's position and the OnInsertionError event on the replaying event
 * flow. Every component runs on an Unconfined scope, so each tryEmit is expected to have taken
 * effect on the next line.
 */
package com.evtetec.dmp.media3.ads

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.AdError
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.media3.ads.mel.SgaiAssetSession
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialController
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
import com.jalnovo.sdk.pqoe.models.PodPosition
import com.jalnovo.sdk.pqoe.models.ServerRequest
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.InsertionMethod

@RunWith(RobolectricTestRunner::class)
class SgaiEventHandlerTest {

    private val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * With extraBufferCapacity = 16, tryEmit does not fail while collectors are busy.
     */
    private val sgaiEvents = MutableSharedFlow<SgaiEvent>(extraBufferCapacity = 16)
    /**
     * replay = 4 keeps the error event readable from replayCache after it is emitted.
     */
    private val convivaEvents = MutableSharedFlow<ConvivaEvent>(replay = 4)
    /**
     * The ad state gets the ads id "vod-ads" before the controller and handler are built on this
     * manager.
     */
    private val manager = SgaiInsertionManager(scope).apply { exoAdPlaybackState.setAdsId("vod-ads") }
    private val controller = SgaiInterstitialController(player, scope, sgaiEvents, PqoeEventHelper(), manager)
    private val handler = SgaiEventHandler(
        player, scope, MutableSharedFlow<PlaybackSessionEvent>(), sgaiEvents, convivaEvents, controller,
    )

    /**
     * Each ad lasts 15_000 ms, so two ads fill the 30_000 ms pod given in AdPodData below.
     */
    private fun ad(index: Int) = Asset(
        "ad-$index", Uri.parse("https://ads.test/ad$index/master.m3u8"), AssetType.LinearAd, null, null,
        index, index + 1, null, 15_000, false, null, null,
    )

    /** A midroll at 120 s scheduled through the controller, its two ads fetched. */
    private fun scheduledMidroll(): Pair<SgaiInterstitialSession, List<SgaiAssetSession>> {
        // The interstitial sits at 120_000 ms with a 30_000 ms duration; 120_000 is the resume
        // position the first test expects.
        val interstitial = Interstitial(
            "mid-1", InterstitialType.Midroll, InsertionMethod.Interrupt, "", 120_000, null, null, 30_000, 0, null, 0, null,
        )
        // The test needs the SgaiInterstitialSession members groupIndex, started and ended, so the
        // result is cast to that type.
        val session = controller.scheduleInterstitial(interstitial) as SgaiInterstitialSession
        val request = ServerRequest("", null, "ads.test", "get", NetworkType.wifi, "pod", null, null, null, FetchStatus.completed, 200, null)
        // notifyAssetsReady returns one session per asset in order, so assets[0] belongs to ad-0.
        val assets = session.notifyAssetsReady(
            listOf(ad(0), ad(1)),
            AdPodFetchedEventArgs(AdPodData(30_000, 2), AdPodPlacement(0, PodPosition.midroll), request, AdInsertionType.sgai),
        )
        return session to assets.map { it as SgaiAssetSession }
    }

    /**
     * The handler is released first, then the scope is cancelled, then the player is released.
     */
    @After
    fun tearDown() {
        handler.release()
        scope.cancel()
        player.release()
    }

    @Test
    fun aPlayedInterstitialStartsOnItsFirstAdAndEndsWithContentResumedAtItsResumePosition() {
        // Only this test gives the player a media item, and its final position is asserted.
        player.setMediaItem(MediaItem.fromUri("http://localhost/vod.m3u8"))
        val (session, assets) = scheduledMidroll()
        // Test observers are attached before any event, so every emission from the start is
        // recorded.
        val sessionStarted = session.started.test()
        val sessionEnded = session.ended.test()
        val firstAdStarted = assets[0].started.test()
        val firstAdEnded = assets[0].ended.test()

        // Playing ad 0 of the interstitial's group must make it the active interstitial and start
        // both it and its first ad.
        sgaiEvents.tryEmit(SgaiEvent.InsertionPlayEvent(InsertionType.AD, session.groupIndex, 0))

        assertSame(session, controller.activeInterstitial)
        sessionStarted.assertValueCount(1)
        firstAdStarted.assertValueCount(1)

        // Content comes back 800 ms past the interstitial's resume position: the player is put
        // back at it.
        sgaiEvents.tryEmit(SgaiEvent.BreakCompletedEvent(120_800))

        // 120_800 - 120_000 = 800 ms past the resume position: the first ad ends, the session ends
        // with 120_000, no interstitial stays active and the player is back at 120_000.
        firstAdEnded.assertValueCount(1)
        // assertValues also checks that ended emitted only this one value.
        sessionEnded.assertValues(120_000L)
        assertNull(controller.activeInterstitial)
        assertEquals(120_000L, player.currentPosition)
    }

    @Test
    fun aFailedAdOfThePlayingInterstitialFailsItsAssetAndIsReportedAsAnAssetLoadError() {
        // No media item is set here, because this test checks only the failure reports.
        val (session, assets) = scheduledMidroll()
        val firstAdFailed = assets[0].failed.test()
        sgaiEvents.tryEmit(SgaiEvent.InsertionPlayEvent(InsertionType.AD, session.groupIndex, 0))

        // The IOException is wrapped, and the same outer instance must reach both the asset's
        // failed stream and the error event.
        val exception = Exception(IOException("ad segment unreachable"))
        sgaiEvents.tryEmit(
            SgaiEvent.InsertionFailedEvent(AdError.AdPlaybackError(session.groupIndex, 0, exception, Cause.NETWORK_ERROR)),
        )

        firstAdFailed.assertValues(exception)
        // single() fails if the handler emitted anything other than one event to this flow.
        val error = (convivaEvents.replayCache.single() as ConvivaEvent.OnInsertionError).errorCause
        // The error takes its category from AD_ASSET_LOAD_ERR, its code from
        // CauseCode(Cause.NETWORK_ERROR), and its cause text is "AD_ASSET_LOAD_ERR".
        assertEquals(ErrorType.AD_ASSET_LOAD_ERR.category, error.category)
        assertEquals(CauseCode(Cause.NETWORK_ERROR).value, error.code)
        assertEquals("AD_ASSET_LOAD_ERR", error.cause)
        assertSame(exception, error.exception)
    }
}
