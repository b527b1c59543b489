/*
 * Runs MediaItemConverter over a stub data source whose video load answers a fixed list, while the
 * audio and podcast loads never complete. One test traces a live video into a MediaItem2 field by
 * field. The others check that one untitled video fails the whole list and that an unrecognised
 * label fails with UNEXPECTED_ERROR.
 */
package unnamed

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.datasource.cfa.model.Media
import com.evtetec.media.datasource.cfa.model.MediaNetwork
import com.evtetec.media.datasource.cfa.model.MediaSchedule
import com.evtetec.media.datasource.cfa.model.MediaScheduleSlot
import com.evtetec.media.datasource.cfa.model.MediaSource
import com.evtetec.media.datasource.cfa.model.TextTrack
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.net.URL

class MediaItemConverterTest {
    /**
     * Audio and podcast answer Single.never(), so a label routed to them would never emit, and
     * blockingGet would wait forever.
     */
    private fun converterAnswering(videos: List<Media>) = MediaItemConverter(object : MediaDataSource {
        override fun loadVideo(params: ValueMap): Single<List<Media>> = Single.just(videos)
        override fun loadAudio(params: ValueMap): Single<List<Media>> = Single.never()
        override fun loadPodcast(params: ValueMap): Single<List<Media>> = Single.never()
    })

    /**
     * LIVE stream type with duration 0. The Spanish text track has no URL, and the source lists
     * only "isp" while the item lists "isp" and "direct".
     */
    private val liveVideo = Media(
        id = "vid-9",
        title = "Evening news",
        source = MediaSource(url = "http://localhost:8080/v/9.m3u8", type = "dss", authenticationTypes = listOf("isp")),
        duration = 0,
        streamType = "LIVE",
        tracking = mapOf("conviva" to mapOf("asset" to "news")),
        authenticationTypes = listOf("isp", "direct"),
        textTracks = listOf(
            TextTrack("English", "en", "http://localhost:8080/v/9.vtt", "text/vtt"),
            TextTrack("Spanish", "es", null, "text/vtt"),
        ),
        network = MediaNetwork("ch-1", "Linear", "News Now"),
        schedule = MediaSchedule(current = MediaScheduleSlot(id = "slot-1", start = "2026-12-17T19:00:00.000+0000")),
    )

    @Test
    fun aLiveFeedVideoBecomesALiveItemWithItsChannelTracksAndSchedule() {
        val items = converterAnswering(listOf(liveVideo))
            .loadMediaItems(PodcastQueryParams(tag = "vid-9", label = "video", podcastId = null), null, null)
            .blockingGet() as List<*>

        val item = items.single() as MediaItem2
        assertEquals("en", item.language)
        assertEquals(SourceLocation.Remote(URL("http://localhost:8080/v/9.m3u8")), item.source.location)
        // The source type string "dss" becomes DssProvider.
        assertEquals(StreamProvider2.DssProvider, item.source.type)
        assertEquals(ContentType7.LIVE, item.contentType)
        assertEquals(MediaItemRights.Live, item.rights)
        assertEquals(MediaKind.VIDEO, item.type)
        assertEquals(MediaFormKind.LONG_FORM, item.formKind)
        // Taken from the item-level list, not from the source's shorter one.
        assertEquals(listOf(MediaTag("isp"), MediaTag("direct")), item.authenticationTypes)
        assertEquals(ChannelInfo("ch-1", ContentType3.LINEAR, "News Now"), item.channel)
        // Only the English track, the one with a URL, survives the conversion.
        assertEquals(listOf(TextTrackInfo("English", "en", "http://localhost:8080/v/9.vtt", "text/vtt")), item.textTracks)
        assertEquals(mapOf(TrackingProvider.CONVIVA to mapOf("asset" to "news")), item.tracking)
        assertEquals("slot-1", item.schedule!!.slot.slotId)
        // The slot's start string parsed with its +0000 offset into epoch milliseconds.
        assertEquals(1_797_534_000_000L, item.schedule!!.slot.start!!.time)
        // The schedule has no next slot, so the next slot's id is null.
        assertNull(item.schedule!!.next.slotId)
    }

    @Test
    fun oneVideoWithoutATitleFailsTheWholeListAsInvalidMedia() {
        // The second video differs only by its empty title, yet the result is a single error
        // rather than a shorter list.
        val error = converterAnswering(listOf(liveVideo, liveVideo.copy(title = "")))
            .loadMediaItems(PodcastQueryParams(tag = "vid-9", label = "video", podcastId = null), null, null)
            .test()
            .errors()
            .single()

        assertEquals(ErrorCode.INVALID_MEDIA, (error as MediaException).reason)
    }

    @Test
    fun aLabelOtherThanVideoAudioOrPodcastIsAnUnexpectedError() {
        val error = converterAnswering(emptyList())
            .loadMediaItems(PodcastQueryParams(tag = "vid-9", label = "Video", podcastId = null), null, null)
            .test()
            .errors()
            .single() as MediaException

        assertEquals(ErrorCode.UNEXPECTED_ERROR, error.reason)
        // The MediaException carries its own code string besides the reason.
        assertEquals("002", error.errorCode)
    }
}
