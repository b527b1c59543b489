/*
 * Opens ImageGalleryDialog as a bottom sheet over a Robolectric activity and fills it with three
 * photo items. These go through a ModuleListAdapter built on a ClassMap with one GalleryItemType.
 * The grid is measured and laid out by hand, its cells' content descriptions are read, and the
 * third cell is tapped. The tap must emit Dismiss and then MoveTo(2), and remove the sheet from
 * the fragment manager.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gallery's photo grid sheet: it lists the gallery's photos under its title; a tapped photo is the one to move to. */
@RunWith(RobolectricTestRunner::class)
class ImageGalleryDialogTest {

    /**
     * The Material3 theme is set before setup, so the activity's views and the bottom sheet are
     * created with it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar)
    }.setup().get()

    /**
     * Each photo's title is what the grid cell exposes as its content description.
     */
    private fun photo(id: String, title: String) = ImageAsset(id, ImageModel("https://img.test/$id.jpg"),
        ArticleMetadata(null, emptyList<Any>(), null, null, emptyList<Any>(), emptyList<Any>(), emptyList<String>(),
            null, null, null, AccessLevel.Open, emptyList<Any>(), null, null), title, null, emptyList<Any>())

    private val photos = listOf(photo("p1", "Flooded street"), photo("p2", "Rescue boat"), photo("p3", "Sandbags"))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theGridShowsThePhotosAndATapMovesToThatPhoto() {
        val cells = ClassMap(listOf(GalleryItemType()))
        val sheet = ImageGalleryDialog()
        // Subscribed before showing, so every intent the sheet emits is recorded.
        val intents = sheet.intents().test()
        sheet.setAdapters(ModuleListAdapter(cells), cells)
        sheet.showPhotos("Storm in the valley", photos.map { PinwheelDataItem(GalleryPhotoCardData(MediaItem4.Image(it)), MediaTracker()) }, 0)
        sheet.show(activity.supportFragmentManager, "GridGalleryViewerBottomSheetFragment")
        // Idling runs the fragment transaction, so requireView has a view.
        idle()

        val view = sheet.requireView()
        assertEquals("Storm in the valley", view.findViewById<TextView>(ResourceIds.gridTitle)!!.text.toString())
        val grid = view.findViewById<RecyclerView>(ResourceIds.galleryGridRecycler)!!
        // Without an explicit measure and layout, the RecyclerView has no size and creates no
        // child cells, so childCount would be 0.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Flooded street", "Rescue boat", "Sandbags"), (0 until grid.childCount).map { grid.getChildAt(it).contentDescription.toString() })

        grid.getChildAt(2).performClick()
        idle()

        // A tap on index 2 closes the sheet first and then asks to move to that index.
        intents.assertValues(ImageGalleryIntent.Dismiss, ImageGalleryIntent.MoveTo(2))
        assertNull(activity.supportFragmentManager.findFragmentByTag("GridGalleryViewerBottomSheetFragment"))
    }
}
