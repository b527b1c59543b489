/*
 * Runs ThumbnailDelegate end to end for an offline item and checks that the MED thumbnail set from
 * the MediaApi stub is loaded into a BifBitmapManager once the session reports Playing. The bif
 * helper builds the thumbnail files in memory, and the stub serves them by the presentation's
 * first path. The delegate works on a Default-dispatcher scope, so the test polls a
 * ThumbnailInfoProvider over the same manager until a frame comes back or 10 s pass, then cancels
 * the scope.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.internal.thumbnails.ThumbnailService
import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.Presentation
import com.jalnovo.sdk.ThumbnailResolution
import com.jalnovo.sdk.edge.EdgeSdkFactory
import com.jalnovo.sdk.internal.media.offline.OfflineMediaItem
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.MediaLocatorType
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.media3.common.MediaItem as ExoMediaItem

@RunWith(RobolectricTestRunner::class)
class ThumbnailDelegateTest {

    /** A BIF file's bytes: frames every 2 s (timestamps 0, 2, ... with a 1000 ms multiplier). */
    private fun bif(vararg frames: ByteArray): ByteArray {
        // The index starts at byte 64 with one 8-byte entry per frame plus a closing entry, so for
        // med.bif's two frames it ends at 64 + 3 * 8 = 88, where the frame bytes begin.
        val indexEnd = 64 + (frames.size + 1) * 8
        val buffer = ByteBuffer.allocate(indexEnd + frames.sumOf { it.size }).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put(byteArrayOf(0x89.toByte(), 0x42, 0x49, 0x46, 0x0d, 0x0a, 0x1a, 0x0a))
        // After the first eight bytes come three little-endian ints: zero, the frame count and the
        // 1000 ms timestamp multiplier; bytes 20 to 63 stay zero.
        buffer.putInt(0).putInt(frames.size).putInt(1000)
        buffer.position(64)
        var offset = indexEnd
        // Each entry holds the timestamp i * 2 and the frame's byte offset, and offsets grow by
        // each frame's size, so med.bif's frames [1] and [2, 2] sit at 88 and 89.
        frames.forEachIndexed { i, frame -> buffer.putInt(i * 2).putInt(offset); offset += frame.size }
        // The closing entry holds timestamp -1 and the offset just past the last frame, which is
        // 91 for med.bif.
        buffer.putInt(-1).putInt(offset)
        frames.forEach { buffer.put(it) }
        return buffer.array()
    }

    /** The downloaded item's thumbnails: a LOW and a MED set, each BIF served by its path. */
    private val mediaApi = object : MediaApi {
        // getValue throws for any path not in this map, so only the two listed files can be
        // served.
        val files = mapOf("low.bif" to bif(byteArrayOf(7)), "med.bif" to bif(byteArrayOf(1), byteArrayOf(2, 2)))
        // The stub only serves thumbnails, and any call to fetch throws.
        override suspend fun fetch(descriptor: MediaDescriptor): MediaItem = throw UnsupportedOperationException()
        // Both sets start at 10_000 ms, so the polled position of 12_500 lies 2_500 ms into
        // whichever set is loaded.
        override suspend fun getBifThumbnailSets(item: MediaItem) = listOf(
            BifThumbnailSet(ThumbnailResolution.LOW, 160, 90, listOf(Presentation(offsetMilliseconds = 10_000, paths = listOf("low.bif")))),
            BifThumbnailSet(ThumbnailResolution.MED, 320, 180, listOf(Presentation(offsetMilliseconds = 10_000, paths = listOf("med.bif")))),
        )
        override suspend fun getBifThumbnail(presentation: Presentation) = files.getValue(presentation.paths.first())
    }

    @Test
    fun aDownloadedItemsMediumThumbnailsAreServedOnceTheSessionPlays() {
        val cacheDir: File = Files.createTempDirectory("player-thumbs").toFile()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // With replay = 1, the Playing event emitted below still reaches the delegate even if it
        // starts collecting only after the emit.
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 1)
        // loadThumbnails = true is set here, and the delegate reads these parameters through the
        // lambda given to it.
        val parameters = PlaybackSession.MediaParameters(
            authorizationData = AuthorizationData.DIRECT,
            positionType = PositionType.Start,
            playbackParameters = PlaybackSession.PlaybackParameters(),
            loadThumbnails = true,
        )
        val item = OfflineMediaItem(
            MediaDescriptor(MediaLocator(MediaLocatorType.url, "file:///download.m3u8"), ContentIdentifier(id = "c1")),
            null,
            null,
        )
        // The payload links the Media3 item to the offline item, whose MediaApi thumbnail sets the
        // stub answers.
        val payload = MediaItemPayload(mediaItem = ExoMediaItem.fromUri("file:///download.m3u8"), positionMs = 0, sdkMediaItem = item)
        val manager = BifBitmapManager()
        // Building the delegate is all the test does with it; no reference is kept, and its work
        // runs on the given scope.
        ThumbnailDelegate(
            events, scope, { cacheDir }, mediaApi, { parameters }, { payload }, manager,
            ThumbnailService(EdgeSdkFactory(OkHttpClient()).createEdgeSdk()) { cacheDir },
        )
        val provider = ThumbnailInfoProvider(manager)

        events.tryEmit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Playing))

        // Thumbnails arrive asynchronously on Dispatchers.Default, so the test polls for up to 10
        // s instead of reading once.
        val deadline = System.currentTimeMillis() + 10_000
        var frame: ByteArray? = null
        while (frame == null && System.currentTimeMillis() < deadline) {
            // 12_500 minus the 10_000 offset gives 2_500 ms, which falls after the frame at 2 s,
            // so the MED set yields [2, 2] while the LOW set would yield [7]. An IOException means
            // nothing is loaded yet, so the loop sleeps 50 ms and tries again.
            frame = try { provider.get(12_500).bitmap } catch (e: IOException) { Thread.sleep(50); null }
        }
        // The scope is cancelled before the assertion, so the background work stops whether or not
        // the frame matches.
        scope.cancel()
        assertArrayEquals(byteArrayOf(2, 2), frame)
    }
}
