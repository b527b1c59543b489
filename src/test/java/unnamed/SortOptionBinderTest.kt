/*
 * Binds sort option rows with SortOptionBinder and checks how the selected option differs from the
 * others. The selected row has a checked description, an end drawable and the selected state. The
 * test also checks that a row's accessibility click action is labelled with its option title and
 * that a click reaches the listener the caller sets.
 */
package unnamed

import android.view.LayoutInflater
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SortOptionBinderTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val newest = PagingParams("Newest", "date", "sort")
    private val popular = PagingParams("Most Popular", "views", "sort")

    /**
     * Each call makes a fresh binder with its own parent layout; bind returns the row view, and
     * the row counts as checked when option equals selected.
     */
    private fun row(option: PagingParams, selected: PagingParams) =
        SortOptionBinder(ResourceStrings(context), LayoutInflater.from(context), LinearLayout(context))
            .bind(option, selected)

    @Test
    fun onlyTheSelectedOptionIsCheckedAndAnnouncedSo() {
        val checked = SortBottomSheetItemBinding.bind(row(newest, newest)).sortItemTitle
        val unchecked = SortBottomSheetItemBinding.bind(row(popular, newest)).sortItemTitle

        assertEquals("Newest", checked.text.toString())
        assertEquals("Newest Checked", checked.contentDescription)
        // compoundDrawables lists left, top, right and bottom, so index 2 is the drawable to the
        // right of the title; only the checked row has one.
        assertNotNull(checked.compoundDrawables[2])
        assertTrue(checked.isSelected)

        assertEquals("Most Popular Unchecked", unchecked.contentDescription)
        assertNull(unchecked.compoundDrawables[2])
        assertFalse(unchecked.isSelected)
    }

    @Test
    fun theRowTheCallerAddsIsTheOptionsOwnAndItsClickIsNamedByIt() {
        val view = row(popular, newest)
        val title = SortBottomSheetItemBinding.bind(view).sortItemTitle
        var picked: PagingParams? = null
        // The test sets its own click listener on the row, standing in for the caller that adds
        // it.
        view.setOnClickListener { picked = popular }

        val info = AccessibilityNodeInfo.obtain()
        title.onInitializeAccessibilityNodeInfo(info)
        // The click action's label is the option's title, "Most Popular", with no checked or
        // unchecked suffix.
        assertEquals("Most Popular", info.actionList.first { it.id == AccessibilityNodeInfo.ACTION_CLICK }.label)

        // performClick returns true only because a click listener is set.
        assertTrue(view.performClick())
        assertEquals(popular, picked)
    }
}
