/*
 * Checks what ToggleResolver.map returns for back navigation and for a page load.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ToggleResolverTest {

    /**
     * Builds a page stack from names, root first.
     */
    private fun pages(vararg names: String) = ToggleState(ToggleEntries(names.toList()))

    @Test
    fun backOnTheRootIsANoOpAndBackFromAPageRefreshesTheOneBelow() {
        val resolver = ToggleResolver()

        // Going from ["01"] to [] (back on the root) is NoOp.
        assertEquals(PageAction.NoOp, resolver.map(PageLoadState.Idle, pages("01"), pages()))
        // Going from ["01", "142"] to ["01"] refreshes "01", the page now on top.
        assertEquals(PageAction.RefreshPage("01"), resolver.map(PageLoadState.Idle, pages("01", "142"), pages("01")))
        // A load pushing "142" gives null, meaning no action.
        assertNull(resolver.map(PageLoadState.LoadPage("142"), pages("01"), pages("01", "142")))
    }
}
