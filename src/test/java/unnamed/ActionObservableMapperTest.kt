/*
 * Checks that ActionObservableMapper turns each filter menu event into one matching result.
 * blockingSingle throws if an event gives no result or more than one.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class ActionObservableMapperTest {

    private val mapper = ActionObservableMapper()
    private val video = Filter.Checkable(Filter.Option("Video"), isSelected = true)
    private val years = Filter.YearRange(Filter.YearRange.Option(YearInterval(2000, 2005)), selection = null)

    @Test
    fun eachFilterMenuEventComesToItsResult() {
        val loaded = listOf(video, years)

        assertEquals(FilterResult.FiltersLoaded(loaded), mapper.observe(FilterEvent.LoadFilters(loaded)).blockingSingle())
        assertEquals(FilterResult.FilterToggled(years), mapper.observe(FilterEvent.FilterTapped(years)).blockingSingle())
        // Clearing the search and dismissing the menu both end in FiltersDismissed.
        assertEquals(FilterResult.FiltersDismissed, mapper.observe(FilterEvent.ClearSearch).blockingSingle())
        assertEquals(FilterResult.FiltersDismissed, mapper.observe(FilterEvent.DismissFilters).blockingSingle())
        assertEquals(FilterResult.FiltersReset, mapper.observe(FilterEvent.ResetFilters).blockingSingle())
    }

    @Test
    fun appliedFiltersAreACopyOfTheList() {
        val chosen = mutableListOf<Filter>(video)

        val applied = mapper.observe(FilterEvent.ApplyFilters(chosen)).blockingSingle() as FilterResult.FiltersApplied
        // Changing the list after the event must not change the applied filters, so the result
        // holds its own copy.
        chosen += years

        assertEquals(listOf(video), applied.filters)
    }
}
