/*
 * Checks that a media source from InsertionMediaSourceFactory, wrapping an HLS factory, reports
 * the loads of an inserted asset's playlists as PqoeEventData.AdEvent values. A MockWebServer
 * serves a one-variant multivariant playlist and a one-segment VOD media playlist. The test
 * prepares the source, idles the main looper until two events are cached, and compares them in
 * order. A media item without an InsertionTag is refused with IllegalStateException.
 */
package com.evtetec.dmp.media3.ads

import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.hls.HlsMediaSource
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.InsertionType
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InsertionMediaSourceFactoryTest {

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Requests are answered by path. The variant's attributes are the ones the expected
            // AdVideoData holds: FRAME-RATE 30.0, RESOLUTION 640x360, CODECS, VIDEO-RANGE SDR,
            // AVERAGE-BANDWIDTH 700000 and BANDWIDTH 800000. Any other path, seg0.ts included,
            // gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/ad/master.m3u8" -> MockResponse().setBody(
                    "#EXTM3U\n" +
                        "#EXT-X-STREAM-INF:BANDWIDTH=800000,AVERAGE-BANDWIDTH=700000,RESOLUTION=640x360,CODECS=\"avc1.4d401e\",FRAME-RATE=30.000,VIDEO-RANGE=SDR\n" +
                        "360p.m3u8\n"
                )
                "/ad/360p.m3u8" -> MockResponse().setBody(
                    "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-PLAYLIST-TYPE:VOD\n" +
                        "#EXTINF:6.0,\nseg0.ts\n#EXT-X-ENDLIST\n"
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    /**
     * The server is shut down after each test, so each test gets a fresh one.
     */
    @After
    fun stop() = server.shutdown()

    @Test
    fun anAdsPlaylistLoadsAreReportedAsTheAdsMultivariantAndVariantFetches() {
        val pqoe = PqoeEventHelper(Dispatchers.Unconfined)
        val masterUrl = server.url("/ad/master.m3u8").toString()
        // The asset's first two values, 1 and 0, come back as the first two fields of both
        // expected events.
        val asset = InsertionAsset(1, 0, Uri.parse(masterUrl), 6_000, false, InsertionType.AD, null)
        // The InsertionTag carries the asset and the PqoeEventHelper, and the factory reads them
        // from the item's tag.
        val item = MediaItem.Builder().setUri(asset.uri).setTag(InsertionTag(asset, pqoe)).build()

        val source = InsertionMediaSourceFactory(HlsMediaSource.Factory(DefaultHttpDataSource.Factory()))
            .createMediaSource(item)
        // The caller passed in ignores timeline updates, and no transfer listener is given.
        source.prepareSource({ _, _ -> }, null, PlayerId.UNSET)
        val deadline = System.currentTimeMillis() + 10_000
        // Playlist loads run off the test thread, so the loop idles the main looper to run
        // whatever was posted to it and waits until two events are cached or 10 s pass.
        while (pqoe.pqoeEventFlow.replayCache.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The source is released before the assertion, so a failed check does not leave loads
        // running.
        source.releaseSource { _, _ -> }

        // Exactly two events are expected: the multivariant fetch first, then the variant fetch
        // with the URL resolved against the server and the video attributes parsed from the master
        // playlist.
        assertEquals(
            listOf(
                PqoeEventData.AdEvent.OnAdMultivariantFetched(1, 0, masterUrl),
                PqoeEventData.AdEvent.OnAdVariantFetched(
                    1, 0, server.url("/ad/360p.m3u8").toString(), MediaSegmentType.video, null, null,
                    AdVideoData(30.0, "640x360", "avc1.4d401e", "SDR", 700_000, 800_000),
                ),
            ),
            pqoe.pqoeEventFlow.replayCache,
        )
    }

    @Test(expected = IllegalStateException::class)
    fun anItemWithoutAnInsertionTagIsRefused() {
        // MediaItem.fromUri gives an item with no tag, which the factory refuses.
        InsertionMediaSourceFactory(HlsMediaSource.Factory(DefaultHttpDataSource.Factory()))
            .createMediaSource(MediaItem.fromUri("https://ads.test/ad/master.m3u8"))
    }
}
