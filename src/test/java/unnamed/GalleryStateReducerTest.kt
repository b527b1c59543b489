/*
 * Runs GalleryStateReducer from a failed start state through Initialize and then SaveState. It
 * checks the loaded view state, the fields written into a shared GalleryTracking.Builder, and the
 * events sent through a RootCourier. The courier's handler accepts every event and records it in
 * events. The adapter exists only to build PinwheelDataItems.
 */
package unnamed

import android.view.View
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryStateReducerTest {

    private val events = mutableListOf<EntityEvent>()
    /**
     * The handler is enabled, visible and accepts every event, so each event the reducer sends
     * ends up in events. The chain's Single never emits.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
            events += event
        }
    }, CourierContextChain(Single.never<Any>()))
    /**
     * The reducer writes its tracking fields into this builder, and the tests read them back from
     * it after reducing.
     */
    private val tracking = GalleryTracking.Builder()
    private val reducer = GalleryStateReducer(courier, tracking)

    private val adapter = object : DelegateAdapter() {
        override val layoutId = 0
        override fun createViewHolder(view: View): RecyclableViewHolder = throw UnsupportedOperationException()
        override fun bindViewHolder(holder: RecyclableViewHolder, data: Any?, actions: PublishSubject<out Any>) {}
        override fun unbindViewHolder(holder: RecyclableViewHolder) {}
    }

    @Test
    fun savingASelectionMovesToThatPhotoAndTracksIt() {
        val first = GalleryPhotoCardData(MediaItem4.Entry("first"))
        val second = GalleryPhotoCardData(MediaItem4.Entry("second"))
        val items = listOf(PinwheelDataItem(first, adapter), PinwheelDataItem(second, adapter))
        val start = GalleryScreenState(GalleryViewState.Failed(ViewerConfig(0, 0, false), MediaRoute.Photo("p-1")))
        // Initialize supplies the items with starting index 0, and passes a title padded with
        // spaces.
        val loaded = reducer.reduce(start, GalleryAction.Initialize(items, 0, "g-1", "gallery",
            BookmarkState2.NOT_BOOKMARKED, true, title = "  Storm  "))

        // SaveState(1) selects the second item. The cast to Loaded throws if the reducer produced
        // any other state.
        val state = reducer.reduce(loaded, GalleryAction.SaveState(1)).viewState as GalleryViewState.Loaded

        assertEquals(1, state.selectedIndex)
        assertSame(second, state.cardData)
        assertEquals(BookmarkState2.NOT_BOOKMARKED, state.bookmarkState)
        // The tracked photoIndex equals the selected index, 1, out of a count of 2. The gallery
        // name is the title with its surrounding spaces removed. An Entry item carries no name, so
        // the fallback text is tracked instead.
        assertEquals(listOf(1, 2, "Storm", "no photo name"),
            listOf(tracking.photoIndex, tracking.photoCount, tracking.galleryName, tracking.photoName))
        // Exactly one event, Singleton.INSTANCE, reaches the courier across both reductions.
        assertEquals(listOf<EntityEvent>(Singleton.INSTANCE), events)
    }

    @Test
    fun aSavedSelectionIsTrackedUnderThatPhotosName() {
        // Each title becomes an ImageAsset whose title is that string, with its metadata empty or
        // null.
        val items = listOf("Flooded street", "Rescue boat").map { title ->
            val photo = ImageAsset(title, ImageModel("https://img.test/$title.jpg"),
                ArticleMetadata(null, emptyList<Any>(), null, null, emptyList<Any>(), emptyList<Any>(), emptyList<String>(),
                    null, null, null, AccessLevel.Open, emptyList<Any>(), null, null), title, null, emptyList<Any>())
            PinwheelDataItem(GalleryPhotoCardData(MediaItem4.Image(photo)), adapter)
        }
        val start = GalleryScreenState(GalleryViewState.Failed(ViewerConfig(0, 0, false), MediaRoute.Photo("p-1")))
        val loaded = reducer.reduce(start, GalleryAction.Initialize(items, 0, "g-1", "gallery", BookmarkState2.NOT_BOOKMARKED, true))

        reducer.reduce(loaded, GalleryAction.SaveState(1))

        // With Image items, the tracked photo name is the selected asset's title; index 1 gives
        // "Rescue boat".
        assertEquals(listOf(1, "Rescue boat"), listOf(tracking.photoIndex, tracking.photoName))
    }
}
