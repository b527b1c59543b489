/*
 * Checks how SdkOfflineMediaItemFactory turns an SDK media item, fetched through a stub MediaApi,
 * into a playback payload. For an OfflineMediaItem backed by a CachedMediaItemPlaylist, the Media3
 * item takes its local URI, stream keys and DRM key set id from that playlist. The playhead
 * becomes a position in milliseconds, and the session id becomes the media id. An online item is
 * refused with MediaItemUnavailableException.
 */
package com.evtetec.dmp.media3.sdk

import androidx.media3.common.StreamKey
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.internal.pbo.UrlInfo
import com.evtetec.dmp.media3.MediaItemUnavailableException
import com.jalnovo.sdk.internal.media.CachedMediaItemPlaylist
import com.jalnovo.sdk.internal.media.OnlineMediaItem
import com.jalnovo.sdk.internal.media.offline.OfflineMediaItem
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.media.MediaPlayhead
import com.jalnovo.sdk.media.MediaSource
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkOfflineMediaItemFactoryTest {

    /**
     * The descriptor and parameters are shared by both tests; only the item that the stub API
     * returns differs.
     */
    private val descriptor = MediaDescriptor(MediaLocator(MediaLocatorType.url, "https://media/c1.m3u8"), ContentIdentifier(id = "c1"))
    private val parameters = PlaybackSession.MediaParameters(
        authorizationData = AuthorizationData.DIRECT,
        positionType = PositionType.Bookmark,
        playbackParameters = PlaybackSession.PlaybackParameters(mediaDescriptor = descriptor, mimeType = "application/x-mpegURL"),
    )

    /**
     * fetch returns the same item whatever descriptor it is given, and the thumbnail calls return
     * empty results.
     */
    private fun api(item: MediaItem) = object : MediaApi {
        override suspend fun fetch(descriptor: MediaDescriptor) = item
        override suspend fun getBifThumbnailSets(item: MediaItem) = emptyList<com.jalnovo.sdk.BifThumbnailSet>()
        override suspend fun getBifThumbnail(presentation: com.jalnovo.sdk.Presentation) = ByteArray(0)
    }

    @Test
    fun aDownloadPlaysFromItsCachedPlaylistAtItsPlayhead() {
        // A real SimpleCache in a fresh temp folder with no eviction. It is released right after
        // the factory call.
        val cache = SimpleCache(
            Files.createTempDirectory("player-offline").toFile(), NoOpCacheEvictor(),
            StandaloneDatabaseProvider(RuntimeEnvironment.getApplication()),
        )
        // This exact list must come back unchanged as the media item's stream keys.
        val keys = listOf(StreamKey(0, 1))
        val playlist = CachedMediaItemPlaylist(
            mediaSources = listOf(MediaSource(1, UrlInfo(url = "file:///downloads/c1.m3u8"), null)),
            tracking = emptyMap(), attributes = null, qosDecisions = null,
            renditionKeys = keys, license = byteArrayOf(4, 2), cache = cache,
        )
        // A playhead position of 42 is expected back as 42_000 ms, which is the value multiplied
        // by 1,000.
        val item = OfflineMediaItem(descriptor, null, playlist, MediaPlayhead(position = 42))
        val factory = SdkOfflineMediaItemFactory(api(item), FileDataSource.Factory())

        // mediaItem is a suspend function, so the call runs inside runBlocking.
        val payload = runBlocking { factory.mediaItem(parameters, "session-1") }
        cache.release()

        // payload.positionMs holds 42 × 1,000.
        assertEquals(42_000L, payload.positionMs)
        assertEquals(item, payload.sdkMediaItem)
        val local = payload.mediaItem.localConfiguration!!
        assertEquals("file:///downloads/c1.m3u8", local.uri.toString())
        assertEquals(keys, local.streamKeys)
        // The playlist's license bytes become the key set id of the DRM configuration.
        assertArrayEquals(byteArrayOf(4, 2), local.drmConfiguration!!.keySetId)
        // The session id passed to the factory becomes the media id.
        assertEquals("session-1", payload.mediaItem.mediaId)
    }

    @Test
    fun anOnlineItemIsNoDownload() {
        // This test differs from the first only in the item's type: an OnlineMediaItem with an
        // empty payload.
        val factory = SdkOfflineMediaItemFactory(api(OnlineMediaItem(descriptor, com.jalnovo.sdk.internal.media.MediaPayload())), FileDataSource.Factory())

        assertThrows(MediaItemUnavailableException::class.java) { runBlocking { factory.mediaItem(parameters, "session-1") } }
    }
}
