/*
 * Drives the tab loader with three tabs, an empty event stream, a data source that does nothing, a
 * courier whose handler accepts nothing, and real shared preferences. It then folds the loader's
 * emitted events through the home tabs reducer to get the state a screen would show.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupAwareItemLoaderTest {

    private val tabs = listOf("Home", "Watch", "Weather").map { Tab(it, TabIcon.ResourceIcon(0), { Fragment() }) }
    /**
     * Both initialize calls use the same preferences and loader, so the dismissal made between
     * them can carry over.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("home", Context.MODE_PRIVATE)
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = false
        override val isVisible = false
        override fun accepts(event: EntityEvent) = false
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {}
    }, CourierContextChain(Single.never<Any>()))
    private val loader = PopupAwareItemLoader(
        { Single.just(tabs) },
        { Observable.empty<Any>() },
        object : DataSource2 {
            override fun fetch(string: String?): Completable = Completable.complete()
            override fun find(): Maybe<*> = Maybe.empty<Any>()
        },
        courier,
        prefs,
    )

    private fun initialize(): TabsState {
        val popup = InterestPopup("Follow topics")
        // The requested name wEaThEr matches the Weather tab only when case is ignored; that tab
        // is at index 2.
        val events: List<Any?> = (loader.observe(NavigationEvent3.Initialize("wEaThEr", popup, null)) as Observable<*>).toList().blockingGet()
        return events.fold(TabsState()) { state, event -> HomeTabsProcessor.reduce(state, event as NavEvent) }
    }

    @Test
    fun initialTabIsFoundByNameIgnoringCaseAndTheHomePopupIsOfferedUntilDismissed() {
        val first = initialize()
        assertEquals(2, first.selectedIndex)
        assertEquals(MessageState.Show("Follow topics", null, 0, 5000L), first.secondaryMessage)

        loader.observe(NavigationEvent3.DismissPopupView).blockingSubscribe()

        // Once DismissPopupView has completed, initializing again no longer offers the popup.
        assertEquals(MessageState.Hidden, initialize().secondaryMessage)
    }
}
