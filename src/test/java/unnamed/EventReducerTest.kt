/*
 * Checks a reducer that turns UI events into layout view states and hands every result to a state
 * listener. Initializing with two sections yields a Loaded state at index 0. Selecting by index
 * moves it, stores the section id in the listener and posts a page view on the app's event bus,
 * which a bus recorder collects. Repeated or out-of-range selections return the incoming state
 * unchanged, and ScrollToTop goes back to index 0 unless the configuration turns that off.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventReducerTest {

    /**
     * Records each state the reducer hands over and holds the section id the reducer writes.
     */
    private class States : CardItem.StateListener {
        val states = mutableListOf<EntityLayoutViewState>()
        override var selectedId: String? = null
        override fun accept(state: EntityLayoutViewState) {
            states += state
        }
    }

    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()
    private val pages = BusRecorder(app.appComponent.eventBus, PageViewEvent::class.java)
    private val states = States()
    private val key = SearchNavKey.Id("topic")

    /**
     * A section whose id, upper-cased title and feed path "/id" all come from one string.
     */
    private fun section(id: String) =
        Section(id, id.uppercase(), DataSource4.FeedSource("/$id"), emptyList(), Section.Toolbar(emptyList()), null, emptyList())

    private fun loaded(reducer: EventReducer) = reducer.reduce(
        EntityLayoutViewState(key, EntityLayoutViewState.LoadState.Loading),
        UiEvent.Initialize(key, Layout.LayoutType.STANDARD, null, listOf(section("news"), section("sport"))),
    )

    private fun selectedIndex(state: EntityLayoutViewState) =
        (state.state as EntityLayoutViewState.LoadState.Loaded).selectedSectionIndex

    @Test
    fun selectingASectionOfTheLoadedLayoutSendsItsPageViewOnce() {
        val reducer = EventReducer(EntityLayoutConfiguration(), states, app.appComponent.courier)
        val start = loaded(reducer)

        val selected = reducer.reduce(start, UiEvent.SectionSelectedByIndex(1))
        val again = reducer.reduce(selected, UiEvent.SectionSelectedByIndex(1))
        // Index 2 is past the last of the two sections, so it changes nothing.
        val outOfRange = reducer.reduce(selected, UiEvent.SectionSelectedByIndex(2))

        assertEquals(0, selectedIndex(start))
        assertEquals(1, selectedIndex(selected))
        assertSame(selected, again)
        assertSame(selected, outOfRange)
        assertEquals("sport", states.selectedId)
        // Unchanged results are still handed to the listener, in call order, with the initial load
        // first.
        assertEquals(listOf(start, selected, again, outOfRange), states.states)
        assertEquals(listOf(PageViewEvent("sport")), pages.take(1))
    }

    @Test
    fun reselectingGoesBackToTheFirstSectionOnlyWhenTheLayoutSaysSo() {
        val back = EventReducer(EntityLayoutConfiguration(), states, app.appComponent.courier)
        val stay = EventReducer(EntityLayoutConfiguration(selectFirstSectionOnReselect = false), states, app.appComponent.courier)
        val second = back.reduce(loaded(back), UiEvent.SectionSelectedByIndex(1))

        assertEquals(0, selectedIndex(back.reduce(second, UiEvent.ScrollToTop)))
        assertEquals(1, selectedIndex(stay.reduce(second, UiEvent.ScrollToTop)))
    }
}
