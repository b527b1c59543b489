package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sort menu's module hands its host the sort to apply or to clear; a dismissed menu hands nothing. */
@RunWith(RobolectricTestRunner::class)
class SortMenuFragmentTest {

    @Test
    fun theHostGetsTheAppliedAndClearedSortOnly() {
        val handed = mutableListOf<Any?>()
        val listener = SortMenuFragment().toWrappedFunction { handed += it }
        val newest = SortOption2("Newest", "date")

        listener.onEvent(SortAction.ApplySortOption(newest))
        listener.onEvent(SortAction.Dismiss)
        listener.onEvent(SortAction.ClearSortOption)

        assertEquals(listOf(AppActions.ApplySort(newest), AppActions.ClearSort), handed)
    }
}
