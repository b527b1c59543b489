package unnamed

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.HttpException

/**
 * The gallery's media source (MediaRepository's mediaApi, ArticleRepository's photo source): the
 * gallery and photo loads, their bookmarks and the offline-settings flag. The gallery module
 * builds it from its cached and network sources (`PhotoGalleryUtils`, declared there as
 * `EntityRepository`).
 */
interface CacheStore3 {
    fun gallery(id: String): Single<GalleryModel>

    fun photo(id: String): Single<ImageAsset>

    fun photoDetails(id: String): Single<*>

    /** The content a failed load's error body still holds (empty when none). */
    fun errorFor(error: HttpException): Maybe<*>

    /** The gallery with its items resolved. */
    fun resolveGallery(gallery: GalleryModel): Single<GalleryModel>

    fun isBookmarked(id: String, type: String): Single<Boolean>

    fun bookmark(id: String, url: String): Completable

    fun unbookmark(id: String, url: String): Completable

    fun isOfflineSettingsEnabled(): Single<Boolean>
}
