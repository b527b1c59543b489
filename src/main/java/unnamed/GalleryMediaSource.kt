package unnamed

import com.evtetec.api.unison.ImageGalleryApi
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import java.util.concurrent.ConcurrentHashMap

/**
 * The gallery's media source over the content API (MediaRepository's mediaApi; PhotoGalleryUtils
 * assembles it from cached and network sources declared nowhere). A gallery comes with its photos
 * among the response's associated content: they are kept by id (as PhotoGalleryUtils keys its
 * photo store), and the gallery's photo references are resolved against them, a photo not among
 * them loaded on its own. No bookmark or offline store is in the build: nothing is bookmarked and
 * bookmarking is not offered.
 */
class GalleryMediaSource(private val endpoints: ContentApi, private val api: ImageGalleryApi) : CacheStore3 {
    private val photos = ConcurrentHashMap<String, ImageAsset>()

    private fun keep(photo: ImageAsset): ImageAsset = photo.also { photos[it.id] = it }

    override fun gallery(id: String): Single<GalleryModel> = endpoints.gallery(id)
        .flatMap { api.gallery(it) }
        .flatMap { response ->
            response.associated.photos.forEach { keep(ImageAssetMappers.fromPhoto(it)) }
            resolveGallery(GalleryMapper2.toGalleryItem(response.gallery, response.authorization))
        }

    override fun photo(id: String): Single<ImageAsset> = photos[id]?.let { Single.just(it) }
        ?: endpoints.photo(id).flatMap { api.photo(it) }.map { keep(ImageAssetMappers.fromPhoto(it.photo)) }

    override fun photoDetails(id: String): Single<*> = photo(id)

    override fun errorFor(error: HttpException): Maybe<*> = Maybe.empty<Any>()

    override fun resolveGallery(gallery: GalleryModel): Single<GalleryModel> = Observable.fromIterable(gallery.references())
        .concatMapSingle { reference -> photo((reference as ComponentContent.CacheKeyPair).id).map<MediaItem4> { MediaItem4.Image(it) } }
        .toList()
        .map { gallery.withItems(it) }

    override fun isBookmarked(id: String, type: String): Single<Boolean> = Single.just(false)

    override fun bookmark(id: String, url: String): Completable = Completable.error(UnsupportedOperationException("no bookmark store in the build"))

    override fun unbookmark(id: String, url: String): Completable = Completable.error(UnsupportedOperationException("no bookmark store in the build"))

    override fun isOfflineSettingsEnabled(): Single<Boolean> = Single.just(false)
}
