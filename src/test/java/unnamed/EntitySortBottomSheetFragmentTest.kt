/*
 * Shows EntitySortBottomSheetFragment in a host activity, with its title resource, selected item
 * and item list passed as arguments. The test then checks the rendered list, the sheet's corner
 * shape and the events a pick produces. observeSelections is subscribed only after show and a
 * looper idle, when the sheet is up.
 */
package unnamed

import android.graphics.RectF
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EntitySortBottomSheetFragmentTest {

    /**
     * Sets the app theme before super.onCreate, so the activity and the sheet dialog are created
     * under it.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppThemeDtci)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * PagingParams take display text, the value sent and the query name.
     */
    private val newest = PagingParams("Newest", "date", "sort")
    private val popular = PagingParams("Most Popular", "views", "sort")

    @Test
    fun theSheetListsTheOptionsAndReportsThePickThenItsClosing() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = EntitySortBottomSheetFragment().apply {
            arguments = bundleOf(
                "ARGUMENT_FRAGMENT_ENTITY_SORT_TITLE" to R.string.tab_home,
                "ARGUMENT_FRAGMENT_ENTITY_SORT_SELECTED_ITEM" to newest,
                "ARGUMENT_FRAGMENT_ENTITY_SORT_ITEMS" to arrayListOf(newest, popular),
            )
        }
        sheet.show(host.supportFragmentManager, "sort")
        shadowOf(Looper.getMainLooper()).idle()
        val events = sheet.observeSelections().test()

        val binding = sheet.binding!!
        assertEquals(host.getString(R.string.tab_home), binding.sortTitle.text.toString())
        assertEquals(2, binding.sortItemList.childCount)
        val shape = (sheet.dialog!!.findViewById<View>(IdResources.design_bottom_sheet)!!.background as MaterialShapeDrawable)
            .shapeAppearanceModel
        // The sheet's top corners are rounded and its bottom corners are square.
        assertTrue(shape.topLeftCornerSize.getCornerSize(RectF()) > 0f)
        assertEquals(0f, shape.bottomLeftCornerSize.getCornerSize(RectF()))

        binding.sortItemList.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Picking item 1 reports popular and then Dismissed, so the pick also closes the sheet.
        events.assertValues(EntitySortEvent.SortItemClicked(popular), EntitySortEvent.Dismissed)
    }
}
