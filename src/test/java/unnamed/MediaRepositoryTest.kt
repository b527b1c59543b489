/*
 * Drives an MviStore over MediaRepository with in-memory stubs. A cache store returns a
 * three-photo gallery, a courier collects every event, and a page-context builder and a tracking
 * builder receive what the repository and reducer write. Loading the gallery fills the Loaded
 * state and sends one page-view event. Saving state 1 selects the second photo, updates tracking
 * and sends another event. The trampoline scheduler runs work on the calling thread, so states can
 * be read right after each intent.
 */
package unnamed

import com.evtetec.api.unison.raw.Taxonomy
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** A gallery opened from local data: its photos come up in the screen's state; a swipe moves on and is tracked. */
@RunWith(RobolectricTestRunner::class)
class MediaRepositoryTest {

    private val events = mutableListOf<EntityEvent>()
    /**
     * Collects every event in order. The context Single never emits, so no event here waits on it.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
            events += event
        }
    }, CourierContextChain(Single.never<Any>()))

    private val photoPage = MediaTracker()

    /**
     * Only the URL and taxonomy vary; every other metadata field is empty, null or open access.
     */
    private fun metadata(url: String, taxonomy: List<Taxonomy> = emptyList()) = ArticleMetadata(
        url, emptyList<Any>(), null, null, taxonomy, emptyList<Any>(), emptyList<String>(),
        null, null, null, AccessLevel.Open, emptyList<Any>(), null, null,
    )

    private fun photo(id: String, title: String) =
        ImageAsset(id, ImageModel("https://img.test/$id.jpg"), metadata("https://news.test/photo/$id"), title, "caption $id", emptyList<Any>())

    private val photos = listOf(photo("p1", "Flooded street"), photo("p2", "Rescue boat"), photo("p3", "Sandbags"))

    /**
     * Only gallery answers with data: a photo lookup fails, details never emit, nothing is
     * bookmarked and offline settings are on.
     */
    private val media = object : CacheStore3 {
        override fun gallery(id: String) = Single.just(GalleryModel(id, null, "Storm in the valley",
            photos.map { MediaItem4.Image(it) },
            metadata("https://news.test/gallery/$id", listOf(Taxonomy("t", "category", "weather"))), null))
        override fun photo(id: String): Single<ImageAsset> = Single.error(IllegalStateException())
        override fun photoDetails(id: String): Single<*> = Single.never<Any>()
        override fun errorFor(error: HttpException): Maybe<*> = Maybe.empty<Any>()
        override fun resolveGallery(gallery: GalleryModel) = Single.just(gallery)
        override fun isBookmarked(id: String, type: String) = Single.just(false)
        override fun bookmark(id: String, url: String) = Completable.complete()
        override fun unbookmark(id: String, url: String) = Completable.complete()
        override fun isOfflineSettingsEnabled() = Single.just(true)
    }

    private val page = DefaultFeatureContext.Builder()
    /**
     * The feature gate reports accounts as disabled and accepts any offline-mode change.
     */
    private val repository = MediaRepository(
        media, TrackerFactory(ClassMap(listOf(photoPage))), Clock5 { Completable.complete() }, Moshi.Builder().build(), courier, page,
        object : FeatureGate {
            override fun setOfflineMode(enabled: Boolean) = Completable.complete()
            override fun isAccountEnabled() = Single.just(false)
        },
    )
    private val tracking = GalleryTracking.Builder()

    // The screen's first state, as its module makes it: no photos yet, for the opened id and type.
    private val store = MviStore(
        repository, GalleryStateReducer(courier, tracking),
        GalleryScreenState(GalleryViewState.Loaded(emptyList<Any>(), true, 0, null, false, "g-1", "gallery",
            BookmarkState2.NOT_BOOKMARKED, null, null, ProcessingState.NOT_PROCESSING, false, false, null, null)),
        DefaultEventMapper<MviAction>(), {}, {}, MviStore.EmitOption.EmitLatestFirst, Schedulers.trampoline(),
    )

    /**
     * Takes the first state states() emits and expects Loaded. The assertions after each intent
     * rely on that first emission reflecting the latest intent.
     */
    private fun shown() = (store.states().blockingFirst().first as GalleryScreenState).viewState as GalleryViewState.Loaded

    @Test
    fun openingAGalleryShowsItsPhotosAndASwipeMovesToTheNextOne() {
        store.handleEvent(ImageGalleryIntent.LoadItem(MediaRoute.Gallery("g-1", 0)))

        val opened = shown()
        assertEquals(listOf("Flooded street", "Rescue boat", "Sandbags"),
            opened.items.map { Entities.toPhoto(((it as PinwheelDataItem).data as GalleryPhotoCardData).entity as MediaItem4)!!.title })
        assertEquals(0, opened.selectedIndex)
        assertEquals("Storm in the valley", opened.galleryName)
        assertEquals("https://news.test/gallery/g-1", opened.shareUrl)
        assertEquals(true, opened.bookmarkingAvailable)
        assertEquals(MeteringState.Unrestricted, opened.bannerState)
        // The repository wrote the page name into the shared builder while loading.
        assertEquals("weather:gallery", page.build().pageName)
        // Loading sends exactly one event, the gallery page view with its title and share URL.
        assertEquals(GalleryPageViewEvent("Storm in the valley", "https://news.test/gallery/g-1"), events.single())

        store.handleEvent(ImageGalleryIntent.SaveState(1))

        val swiped = shown()
        assertEquals(1, swiped.selectedIndex)
        assertEquals(MediaItem4.Image(photos[1]), swiped.cardData!!.entity)
        // Index 1 of 3 photos, plus the gallery's name.
        assertEquals(listOf(1, 3, "Storm in the valley"), listOf(tracking.photoIndex, tracking.photoCount, tracking.galleryName))
        assertEquals(Singleton.INSTANCE, events.last())
    }
}
