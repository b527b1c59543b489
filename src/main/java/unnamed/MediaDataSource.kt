package unnamed

import com.evtetec.media.datasource.cfa.model.Media
import io.reactivex.Single

/**
 * The feed's media fetch by kind, as `MediaItemConverter` calls it: each answers the media a
 * request's parameters name. Written from its caller.
 */
interface MediaDataSource {
    fun loadVideo(params: ValueMap): Single<List<Media>>

    fun loadAudio(params: ValueMap): Single<List<Media>>

    fun loadPodcast(params: ValueMap): Single<List<Media>>
}
