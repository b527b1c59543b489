/*
 * Checks that a SettingsScreen binds its page to the page's cycle once its menu is made, and that
 * the up button goes back through the page's relay. The host's injector hands the screen a
 * SettingsBinding. Its primary facade wraps an MviCycle over PageView whose processor gives one
 * Title state, and its tertiary relay records every MviEvent in the host's events. After the menu
 * is made and the main looper idled, the page shows the title, and selecting home is consumed and
 * sends BackButton.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry
import com.evtetec.mvi.MviEvent
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    /**
     * The state the fake processor hands the page.
     */
    private data class Title(val text: String) : EventPayload2

    /** The page's view in its cycle: draws the state's title on the page's binding. */
    private class PageView(registry: SavedStateRegistry) : BaseFragment2(registry, "PAGE", { _: Any -> }) {
        // Calling the renderer fails the test, since the page's view comes from the screen.
        override fun getRenderer() = { _: Any?, _: Any?, _: Any? -> error("the screen inflates its page itself") }
        override fun getIntentSources() = emptyList<Observable<Any>>()
        // Draws the title into the screen's binding, which must be a SettingsFragmentBinding
        // holding the title view.
        override fun restoreState(state: EventPayload2, savedState: Bundle?) {
            (binding as SettingsFragmentBinding).titleView.text = (state as Title).text
        }
    }

    class Host : AppCompatActivity(), HasAndroidInjector {
        /**
         * Every MviEvent sent through the page's relay, in order.
         */
        val events = mutableListOf<MviEvent>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun androidInjector() = AndroidInjector<Any> { (it as SettingsScreen).bindDependencies(page()) }

        private fun page(): SettingsBinding {
            val view = PageView(savedStateRegistry)
            val processor = object : IntentProcessor<EventPayload2, Event2> {
                override fun process(intent: MviAction) {}
                // Emits one Title state and no event, so the page draws "General" once.
                override fun results(): Observable<Pair<EventPayload2, Event2?>> = Observable.just(Title("General") to null)
                override fun stop() {}
            }
            val cycle = MviCycle(view, processor, NoOpEventListener(), {})
            val observer = LifecycleRelayObserver(cycle, { Unit }, { Unit }, emptyList<Any>())
            val noState = object : StateHandler {
                override fun saveState() = Bundle()
                override fun restoreState(state: Bundle) {}
            }
            val facade = MviCycleFacade(view, noState, observer, VisibilityEventSource(), StateContext(savedStateRegistry, "PAGE"))
            // The relay's subscriber records each MviEvent into events.
            val relay = SystemEventRelay().also { r -> r.observable(MviEvent::class.java).subscribe { events += it } }
            return object : SettingsBinding() {
                override fun getPrimary() = facade
                override fun getSecondary() = Action3 {}
                override fun getTertiary() = relay
            }
        }
    }

    @Test
    fun thePageIsBoundToItsCycleOnceItsMenuIsMadeAndUpGoesBackThroughTheRelay() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = SettingsScreen()
        // commitNow adds the screen at once, so its view exists before the menu is made.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // Making the menu binds the page; the idle lets the cycle's state reach the view.
        screen.onCreateMenu(RoboMenu(host), host.menuInflater)
        shadowOf(Looper.getMainLooper()).idle()
        // Selects the up item by its home id; the result tells whether the screen consumed it.
        val up = screen.onMenuItemSelected(RoboMenuItem(android.R.id.home))

        assertEquals("General", screen.requireView().findViewById<android.widget.TextView>(R.id.titleView)!!.text.toString())
        assertEquals(true, up)
        // Up is sent through the relay as a single BackButton event.
        assertEquals(listOf<MviEvent>(ConfigEvent.BackButton), host.events)
    }
}
