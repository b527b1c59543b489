package unnamed

import android.app.Application
import android.media.AudioManager
import com.evtetec.media.datasource.cfa.model.Media
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The video screen's players until the playback facade (`PlaybackFactory3`'s player factory) is in
 * the build and takes this place (`AppComponent3.videoPlayers`). A video's playlist is the content
 * API's answer at the endpoint catalogue's `fetchVideoMedia` (a list of media); its first item with
 * a playable source plays in an [AdsMediaPlayer] over the [HttpStreamSelector]'s ExoPlayer, without
 * ads, captions or plugins. The player is made on the main thread, where its calls go.
 */
class VideoPlayerSource(
    private val application: Application,
    private val endpoints: ContentApi,
    private val httpClient: OkHttpClient,
    moshi: Moshi,
) : MediaPlayerFactory {

    private val playlist = moshi.adapter<List<Media>>(Types.newParameterizedType(List::class.java, Media::class.java))

    override fun create(contentId: String, contentType: String, params: Map<String, *>): Single<MediaPlayer2> =
        endpoints.fetchVideoMedia(contentId)
            .map { url -> fetchPlaylist(url) }
            .map { media -> media.firstOrNull { it.source?.isValid == true && !it.source.url.isNullOrEmpty() } ?: throw NoSuchElementException("no playable item for $contentId") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { media -> createPlayer(contentId, media) }

    private fun fetchPlaylist(url: String): List<Media> =
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("playlist $url: HTTP ${response.code}")
            checkNotNull(playlist.fromJson(response.body!!.source())) { "empty playlist at $url" }
        }

    private fun createPlayer(contentId: String, media: Media): MediaPlayer2 {
        val url = checkNotNull(media.source?.url)
        val request = MediaRequest(url, streamType(url), mediaId = media.id ?: contentId)
        val audioManager = checkNotNull(application.getSystemService(AudioManager::class.java))
        return AdsMediaPlayer(
            PlaybackMetadata(request, LayoutMode2.ALL),
            HttpStreamSelector(application, httpClient).select(url),
            emptyList(), null, null, null,
            PlaybackState5(if (media.streamType.equals("live", true)) PlaybackType.LIVE else PlaybackType.ON_DEMAND, media.duration),
            AudioFocusMode.AUDIO_FOCUS_ALWAYS,
            AudioFocusManager2(audioManager, AudioManager.STREAM_MUSIC),
            request.mediaId,
            object : Lifecycle2 {
                override fun attach(player: MediaPlayer2) {}
                override fun release() {}
            },
        )
    }

    companion object {
        /** The stream's kind by its URL's file: an HLS playlist, a DASH manifest, else a file played as is. */
        fun streamType(url: String): PlayerApi.StreamType {
            val path = url.substringBefore('?').lowercase()
            return when {
                path.endsWith(".m3u8") -> PlayerApi.StreamType.HLS
                path.endsWith(".mpd") -> PlayerApi.StreamType.DASH
                else -> PlayerApi.StreamType.PROGRESSIVE
            }
        }
    }
}
