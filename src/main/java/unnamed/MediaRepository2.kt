package unnamed

import io.reactivex.Single

/** Looks up a media item (title, thumbnail) by id and type for the media session's metadata. */
interface MediaRepository2 {
    fun getMedia(id: String, type: String): Single<Media2>
}
