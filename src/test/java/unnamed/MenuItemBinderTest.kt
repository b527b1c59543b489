/*
 * Binds two property sets through MenuItemBinder, then runs the activity's menuPreparer on a
 * MenuBuilder holding items with matching ids to see what each became. The item with an icon and a
 * content description gets an ImageButton action view. The one marked to show progress gets a
 * non-button view with its icon hidden. Clicks on either view reach the same listener, which
 * records item ids in order.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.view.menu.MenuBuilder
import com.evtetec.gallery.ImageGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuItemBinderTest {
    /**
     * The activity instance is created without running its lifecycle; only its menu preparer and
     * inflater are used.
     */
    private val activity = Robolectric.buildActivity(ImageGalleryActivity::class.java).get()
    private val menu = MenuBuilder(activity).apply {
        // Item 1 carries an icon; item 2 has none.
        add(0, 1, 0, "Share").setIcon(android.R.drawable.ic_menu_share)
        add(0, 2, 0, "Save")
    }
    private val clicked = mutableListOf<Int>()
    private val listener = MenuItem.OnMenuItemClickListener { clicked += it.itemId; true }

    @Test
    fun anItemShowsItsIconAsAButtonAndAWorkingItemItsSpinner() {
        MenuItemBinder(activity).setMenuItems(
            listOf(
                MenuItemBinder.MenuItemProperties(1, true, listener, contentDescription = "Share story"),
                MenuItemBinder.MenuItemProperties(2, false, listener, title = "Saving", showProgressBar = true),
            )
        )
        // Applying the bound properties happens here, not in setMenuItems.
        activity.menuPreparer(activity.menuInflater, menu)

        val share = menu.findItem(1)
        val button = share.actionView as ImageButton
        assertEquals("Share story", button.contentDescription)
        // A click on the action view reaches the listener with item 1's id.
        button.performClick()
        assertEquals(listOf(1), clicked)

        val saving = menu.findItem(2)
        // Its properties were created with false as the second argument, and the item comes out
        // hidden.
        assertFalse(saving.isVisible)
        assertEquals("Saving", saving.title)
        assertNull(saving.icon)
        val spinner = saving.actionView!!
        assertTrue(spinner !is ImageButton)
        // Inside the progress view, the icon view is gone.
        assertEquals(View.GONE, spinner.findViewById<ImageView>(R.id.menuIcon)!!.visibility)
        spinner.performClick()
        // Clicks append in order, so the list shows both items reached the one listener.
        assertEquals(listOf(1, 2), clicked)
    }
}
