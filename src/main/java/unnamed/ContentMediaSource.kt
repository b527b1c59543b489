package unnamed

import com.evtetec.abcnews.media.service.cfa.PlaybackApi
import com.evtetec.api.unison.AudioApi
import com.evtetec.media.datasource.cfa.model.Media
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The app's media from the content API's endpoint catalogue. A player request's media
 * (`MediaDataSource`, read by `MediaItemConverter`) is fetched at the catalogue's endpoint for its
 * kind (`fetchVideoMedia`, `fetchAudioMedia`, `fetchPodcast`) for the request's tag, with the
 * request's parameters as query parameters, as `VideoSourceRepository` fetches a video: one media.
 * The media session's metadata (`MediaRepository2`) is the audio item at `fetchAudioMedia`: its
 * title, and its podcast show's title as the subtitle.
 */
class ContentMediaSource(
    private val endpoints: ContentApi,
    private val playbackApi: PlaybackApi,
    private val audioApi: AudioApi,
) : MediaDataSource, MediaRepository2 {

    override fun loadVideo(params: ValueMap): Single<List<Media>> = load(params, endpoints::fetchVideoMedia)

    override fun loadAudio(params: ValueMap): Single<List<Media>> = load(params, endpoints::fetchAudioMedia)

    override fun loadPodcast(params: ValueMap): Single<List<Media>> = load(params, endpoints::fetchPodcast)

    /**
     * A missing tag fails at once, with no request. The media is answered on the main thread: the
     * player built from it (an ExoPlayer) is made and used on its application thread.
     */
    private fun load(params: ValueMap, endpoint: (String) -> Single<String>): Single<List<Media>> {
        val tag = params.tag
        if (tag.isNullOrEmpty()) {
            return Single.error(MediaErrorFactory.create(ErrorCode.UNEXPECTED_ERROR, "Incorrect id, unable to request media.", "002"))
        }
        return endpoint(tag).flatMap { url ->
            val request = url.toHttpUrl().newBuilder()
            params.pairs().forEach { (key, value) -> if (key != null) request.addQueryParameter(key, value) }
            playbackApi.media(request.build().toString())
        }.map { listOf(it) }.observeOn(UiSchedulers.mainThread())
    }

    override fun getMedia(id: String, type: String): Single<Media2> =
        endpoints.fetchAudioMedia(id).flatMap { audioApi.audio(it) }.map { response ->
            Media2(id, MediaMetadata2(response.audio.title, response.associated.podcastShows.firstOrNull()?.title, null))
        }
}
