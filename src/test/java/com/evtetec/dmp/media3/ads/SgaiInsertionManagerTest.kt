/*
 * Tests SgaiInsertionManager as the AdsLoader of a Media3 AdsMediaSource for live SGAI playback.
 * Each test builds a real ExoPlayer, a LiveBreakEventProcessor and the manager on an Unconfined
 * scope and binds them with bindPlayer. It then calls the manager's loader hooks directly instead
 * of playing media: start, stop, handleTimelineChangeForLive, handlePrepareError and
 * handleContentTimelineChanged. The tests cover when break tags are reported across reloads and
 * ads ids, how a prepare error during content opens the break and fails its ad, and the logged
 * refusal after releasePlayer.
 */
package com.evtetec.dmp.media3.ads

import android.net.Uri
import android.view.ViewGroup
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import com.evtetec.dmp.AppLogger
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.pqoe.MetadataProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.AdError
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.media3.MediaAvailabilityInfoProvider
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.amp.data.ContentType
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PodPosition
import com.jalnovo.sdk.pqoe.models.ServerRequest
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SgaiInsertionManagerTest {

    /**
     * One EXT-X-DATERANGE tag with id break-1 and a 30 s duration, reused by two tests.
     */
    private val breakTag =
        "#EXT-X-DATERANGE:ID=\"break-1\",CLASS=\"com.evtetec.media.break.v1\",START-DATE=\"2026-12-17T08:00:00.000Z\",DURATION=30.0"

    /**
     * Each ad lasts 15_000 ms, so two ads fill the 30_000 ms pod given in AdPodData.
     */
    private fun ad(index: Int) = Asset(
        "ad-$index", Uri.parse("https://ads.test/ad$index/master.m3u8"), AssetType.LinearAd, null, null,
        index, index + 1, null, 15_000, false, null, null,
    )

    // The manager's listener reads no metadata on the paths driven here.
    private val metadataProvider = Proxy.newProxyInstance(
        MetadataProvider::class.java.classLoader, arrayOf(MetadataProvider::class.java),
    ) { _, _, _ -> null } as MetadataProvider

    /**
     * Keeps every AdPlaybackState the manager publishes, in order, so tests can check how many
     * arrived and the latest ads id.
     */
    private class RecordingListener : AdsLoader.EventListener {
        val states = mutableListOf<AdPlaybackState>()
        override fun onAdPlaybackState(adPlaybackState: AdPlaybackState) {
            states += adPlaybackState
        }
    }

    /**
     * No view is given for ads; getAdViewGroup returns null.
     */
    private val adViewProvider = object : AdViewProvider {
        override fun getAdViewGroup(): ViewGroup? = null
    }

    @Test
    fun aLivePlaylistsBreakTagIsReportedOnceAndAFailedAdOfItsPodOpensTheBreakAndFailsTheAd() {
        val context = RuntimeEnvironment.getApplication()
        val player = ExoPlayer.Builder(context).build()
        // The break's progress reads the player's window.
        player.setMediaItem(MediaItem.fromUri("http://localhost/live.m3u8"))
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // replay = 16 on both flows lets the test read the events back from replayCache
        // afterwards.
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 16)
        val sgaiEvents = MutableSharedFlow<SgaiEvent>(replay = 16)
        // The processor collects break sessions from this flow; extraBufferCapacity = 1 lets
        // tryEmit succeed.
        val breakSessionFlow = MutableSharedFlow<SgaiBreakSession>(extraBufferCapacity = 1)
        val processor = LiveBreakEventProcessor(
            player, scope, events,
            MediaAvailabilityInfoProvider({ player }, { null }, { MediaPreferencesInfo() }),
            breakSessionFlow, 60_000,
        )
        val manager = SgaiInsertionManager(scope)
        // The manager reads this list through the lambda given to bindPlayer, which returns a
        // snapshot made by toList.
        val breakSessions = mutableListOf<SgaiBreakSession>()
        // Records each reported pair of date ranges and wall-clock start.
        val dateRanges = mutableListOf<Pair<List<DateRange>, DateTime?>>()
        var liveEdge: Long? = null
        // Besides the player and processor, the lambdas here record reported date ranges and the
        // live edge.
        manager.bindPlayer(
            player, processor, metadataProvider, sgaiEvents, events, { breakSessions.toList() },
            PqoeEventHelper(), { ranges, start -> dateRanges += ranges to start }, { false }, { liveEdge = it },
        )
        val adsId = "live-ads"
        // The manager is this source's AdsLoader under adsId, and DataSpec(Uri.EMPTY) is the ads
        // data spec given to it.
        val adsSource = AdsMediaSource(
            DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri("http://localhost/live.m3u8")),
            DataSpec(Uri.EMPTY), adsId, DefaultMediaSourceFactory(context), manager, adViewProvider,
        )
        val listener = RecordingListener()
        // From here on, the manager publishes ad playback states to the listener.
        manager.start(adsSource, DataSpec(Uri.EMPTY), adsId, adViewProvider, listener)

        // First load of the live playlist: its break tag, the window's wall-clock start and the
        // live edge (the window's offset in its period plus its default position) are reported.
        val startTimeUs = 1_797_494_400_000_000L
        // Only the DATERANGE tag is reported; the EXTINF line is not a break.
        val tags = listOf("#EXTINF:6.0,", breakTag)
        // 5_000_000 µs of window offset is 5_000 ms, and startTimeUs / 1000 + 5_000 gives the
        // asserted 1_797_494_405_000 ms start. The live edge is 600_000 + 20_000 = 620_000, and
        // the first load returns true.
        assertTrue(manager.handleTimelineChangeForLive(5_000_000, startTimeUs, tags, 600_000, 20_000))
        assertEquals(listOf("break-1"), dateRanges.single().first.map { it.id })
        assertEquals(DateTime(1_797_494_405_000L, DateTimeZone.UTC), dateRanges.single().second)
        assertEquals(620_000L, liveEdge)
        // A reload with no new tag reports nothing.
        assertFalse(manager.handleTimelineChangeForLive(11_000_000, startTimeUs, tags, 606_000, 20_000))
        // The reload with the same tag returned false and did not call the callback, so only one
        // report exists.
        assertEquals(1, dateRanges.size)

        // initiatePlayback must publish an ad state with this ads id to the listener.
        manager.initiatePlayback()
        assertEquals(adsId, listener.states.last().adsId)

        // The break's pod is resolved into the manager's ad state.
        val session = SgaiBreakSession(
            Break("break-1", ContentType.DynamicAds, 60_000, null, 30_000, null),
            0, manager.exoAdPlaybackState, scope, sgaiEvents, {}, { 60_000L },
        )
        // The session is listed before it is emitted, so the manager's breakSessions lambda
        // already returns it.
        breakSessions += session
        assertTrue(breakSessionFlow.tryEmit(session))
        // A completed fetch with status 200 for the pod request.
        val request = ServerRequest("", null, "ads.test", "get", NetworkType.wifi, "pod", null, null, null, FetchStatus.completed, 200, null)
        // The session was built on manager.exoAdPlaybackState, so the resolved pod is inserted
        // there.
        session.notifyAssetsReady(
            listOf(ad(0), ad(1)),
            AdPodFetchedEventArgs(AdPodData(30_000, 2), AdPodPlacement(0, PodPosition.midroll), request, AdInsertionType.sgai),
        )
        // The group index exists only once the pod is inserted; !! fails the test if it was not.
        val groupIndex = session.insertionIndexInAdPlaybackState!!
        // Clearing the cache leaves only the events caused by the prepare error for the checks
        // below.
        sgaiEvents.resetReplayCache()

        // The first ad fails to prepare during main content: the break opens on it and the ad fails.
        val error = IOException("ad playlist unreachable")
        // Ad 0 of the group fails to prepare while main content is playing.
        manager.handlePrepareError(adsSource, groupIndex, 0, error)

        // The state machine moves to AdContent on the failed ad itself.
        assertEquals(InsertionPlaybackStateMachine.State.AdContent(groupIndex, 0), manager.dmpPlaybackStateMachine!!.state)
        // Exactly one BreakStartedEvent is expected, and it is for break-1.
        val started = events.replayCache.filterIsInstance<PlaybackSessionEvent.BreakStartedEvent>().single()
        assertEquals("break-1", started.breakInfo.id)
        // Destructuring requires the play event to come first and the failure second.
        val (play, failed) = sgaiEvents.replayCache
        assertEquals(SgaiEvent.InsertionPlayEvent(InsertionType.AD, groupIndex, 0), play)
        val adError = (failed as SgaiEvent.InsertionFailedEvent).error as AdError.AdPlaybackError
        assertEquals(groupIndex to 0, adError.adGroupIndex to adError.adIndexInAdGroup)
        assertEquals(Cause.NETWORK_ERROR, adError.cause)
        // The IOException is wrapped; the AdError's exception has the same instance as its cause.
        assertSame(error, adError.exception.cause)
        // Media3's ad state marks ad 0 of the group as AD_STATE_ERROR.
        assertEquals(AdPlaybackState.AD_STATE_ERROR, manager.exoAdPlaybackState.getAdGroup(groupIndex)!!.states[0])

        // The manager is released first, then the processor, the scope and the player.
        manager.release()
        processor.release()
        scope.cancel()
        player.release()
    }

    /**
     * Start, load and stop are called three times: twice with ads id ads-1, then once with ads-2.
     */
    @Test
    fun aRestartOfTheSameAdsSessionRepublishesItsAdStateAndKeepsItsTagsWhileANewAdsIdDropsThem() {
        val context = RuntimeEnvironment.getApplication()
        val player = ExoPlayer.Builder(context).build()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 16)
        val processor = LiveBreakEventProcessor(
            player, scope, events,
            MediaAvailabilityInfoProvider({ player }, { null }, { MediaPreferencesInfo() }),
            MutableSharedFlow(), 60_000,
        )
        val manager = SgaiInsertionManager(scope)
        // Each report is recorded as its list of date-range ids, so a report with no new tag shows
        // up as an empty list.
        val reported = mutableListOf<List<String>>()
        manager.bindPlayer(
            player, processor, metadataProvider, MutableSharedFlow<SgaiEvent>(replay = 16), events, { emptyList() },
            PqoeEventHelper(), { ranges, _ -> reported += ranges.map { it.id } }, { false }, {},
        )
        val adsSource = AdsMediaSource(
            DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri("http://localhost/live.m3u8")),
            DataSpec(Uri.EMPTY), "ads-1", DefaultMediaSourceFactory(context), manager, adViewProvider,
        )
        val tags = listOf(breakTag)
        val first = RecordingListener()
        manager.start(adsSource, DataSpec(Uri.EMPTY), "ads-1", adViewProvider, first)
        // Zero offsets, start and positions are enough here, because only tag reporting is
        // checked.
        assertTrue(manager.handleTimelineChangeForLive(0, 0, tags, 0, 0))
        // stop ends the first listener's run but keeps state for a restart under the same ads id.
        manager.stop(adsSource, first)

        // Same ads id: the stored ad state goes to the new listener at once, and the next playlist
        // load counts as a first load again but finds no new tag.
        val second = RecordingListener()
        manager.start(adsSource, DataSpec(Uri.EMPTY), "ads-1", adViewProvider, second)
        // Exactly one state is delivered to the second listener, right when start is called.
        assertEquals("ads-1", second.states.single().adsId)
        // The load still returns true as a first load, but break-1 was already seen, so the report
        // is empty.
        assertTrue(manager.handleTimelineChangeForLive(0, 0, tags, 0, 0))
        // The first report holds break-1 and the second holds nothing.
        assertEquals(listOf(listOf("break-1"), emptyList()), reported)
        manager.stop(adsSource, second)

        // A new ads id starts afresh: nothing is republished and the tag is new again.
        val third = RecordingListener()
        // A different ads id discards the stored state and the tags already seen.
        manager.start(adsSource, DataSpec(Uri.EMPTY), "ads-2", adViewProvider, third)
        // No state is republished for a new ads id.
        assertTrue(third.states.isEmpty())
        assertTrue(manager.handleTimelineChangeForLive(0, 0, tags, 0, 0))
        // break-1 counts as new again under ads-2.
        assertEquals(listOf("break-1"), reported.last())

        manager.release()
        processor.release()
        scope.cancel()
        player.release()
    }

    /**
     * After releasePlayer, the manager has no player or state machine, and a timeline change is
     * logged as a non-fatal instead of being handled.
     */
    @Test
    fun onceItsPlayerIsReleasedTheManagerIgnoresTimelineChangesAndReportsIt() {
        val context = RuntimeEnvironment.getApplication()
        val player = ExoPlayer.Builder(context).build()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Records each non-fatal message with its attributes.
        val nonFatals = mutableListOf<Pair<String, Map<String, String>>>()
        val appLogger = object : AppLogger {
            override fun logNonFatal(message: String, exception: Throwable?, attributes: () -> Map<String, String>) {
                // attributes is a lambda, so the map is built only when it is called here.
                nonFatals += message to attributes()
            }
        }
        val manager = SgaiInsertionManager(scope, appLogger = appLogger)
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 16)
        val processor = LiveBreakEventProcessor(
            player, scope, events,
            MediaAvailabilityInfoProvider({ player }, { null }, { MediaPreferencesInfo() }),
            MutableSharedFlow(), 60_000,
        )
        manager.bindPlayer(
            player, processor, metadataProvider, MutableSharedFlow<SgaiEvent>(), events, { emptyList() },
            PqoeEventHelper(), { _, _ -> }, { false }, {},
        )
        val adsSource = AdsMediaSource(
            DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri("http://localhost/live.m3u8")),
            DataSpec(Uri.EMPTY), "ads-1", DefaultMediaSourceFactory(context), manager, adViewProvider,
        )
        // The player is released from the manager before any start.
        manager.releasePlayer()

        // The call still returns true; the log entry checked below is what shows the change was
        // ignored.
        assertTrue(manager.handleContentTimelineChanged(adsSource, Timeline.EMPTY))
        // Exactly one non-fatal is expected, with attributes showing that both the player and the
        // playback state machine are absent.
        assertEquals(
            listOf(
                "handleContentTimelineChanged ignored because insertion manager is unbound" to
                    mapOf("hasPlayer" to "false", "hasPlaybackStateMachine" to "false"),
            ),
            nonFatals,
        )
        // The processor, scope and player are released in the same order as in the other tests.
        processor.release()
        scope.cancel()
        player.release()
    }
}
