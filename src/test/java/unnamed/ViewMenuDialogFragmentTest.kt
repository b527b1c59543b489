/*
 * Shows the view menu bottom sheet in a Robolectric host activity and checks its look and its
 * event flow. The host's injector gives the fragment a component bundle: a facade that drives an
 * MVI cycle around a one-line text view, and a relay that the host subscribes to for MviEvents.
 * The test shows the sheet and idles the main looper so the sheet is created. It then checks that
 * the sheet opens expanded with only its top corners rounded, that a posted section state reaches
 * the first-event stream, and that cancelling publishes DismissDialog.
 */
package unnamed

import android.graphics.RectF
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.evtetec.mvi.MviEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewMenuDialogFragmentTest {

    /** The menu's view in its cycle: a one-line layout. */
    private class MenuView : MviIntentHub, ModelRepository<EventPayload2> {
        override fun getInflater() = 0
        override fun getContainer(): Function3<Any?, Any?, Any?, Any?> = { inflater, _, _ ->
            ViewBinding { TextView((inflater as android.view.LayoutInflater).context).apply { text = "Show all" } }
        }
        override fun setBinding(binding: ViewBinding) {}
        /**
         * Never emits, so the view sends no intents to the cycle.
         */
        override fun updates() = Observable.never<MviAction>()
        override fun save(state: EventPayload2) {}
        override fun stop() {}
    }

    class Host : AppCompatActivity(), HasAndroidInjector {
        val events = mutableListOf<MviEvent>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so that Material components inflated later find their
            // theme attributes.
            setTheme(R.style.AppThemeDtci)
            super.onCreate(savedInstanceState)
        }

        override fun androidInjector() = AndroidInjector<Any> {
            // Records every MviEvent published on the relay; the test compares this list with
            // DismissDialog after cancelling.
            val relay = SystemEventRelay().also { r -> r.observable(MviEvent::class.java).subscribe { events += it } }
            val view = MenuView()
            // A processor with no results, so the cycle never renders or dispatches anything of
            // its own.
            val processor = object : IntentProcessor<EventPayload2, Event2> {
                override fun process(intent: MviAction) {}
                override fun results(): Observable<Pair<EventPayload2, Event2?>> = Observable.never()
                override fun stop() {}
            }
            val observer = LifecycleRelayObserver(MviCycle(view, processor, NoOpEventListener(), {}), { Unit }, { Unit }, emptyList<Any>())
            val noState = object : StateHandler {
                override fun saveState() = Bundle()
                override fun restoreState(state: Bundle) {}
            }
            // Registered under "MENU" in the activity's saved-state registry; the no-op handler
            // saves an empty bundle.
            val facade = MviCycleFacade(view, noState, observer, VisibilityEventSource(), StateContext(savedStateRegistry, "MENU"))
            (it as ViewMenuDialogFragment).setComponentBundle(object : ViewMenuState() {
                override fun getPrimary() = facade
                override fun getSecondary() = Action3 {}
                override fun getTertiary() = relay
            })
        }
    }

    @Test
    fun theSheetOpensExpandedWithRoundedTopReportsTheChoiceAndItsCancel() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val menu = ViewMenuDialogFragment()
        menu.show(host.supportFragmentManager, "view_menu")
        // Runs the queued fragment transaction so the dialog and its view exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // Subscribed before the event is posted, so the observer captures it.
        val choice = menu.firstEvent().test()

        val dialog = menu.dialog as BottomSheetDialog
        assertEquals("Show all", (menu.requireView() as TextView).text.toString())
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.behavior.state)
        val shape = (dialog.findViewById<View>(R.id.design_bottom_sheet)!!.background as MaterialShapeDrawable).shapeAppearanceModel
        // With an empty rect a relative corner size would give zero, so a positive size here means
        // a fixed top rounding.
        assertTrue(shape.topRightCornerSize.getCornerSize(RectF()) > 0f)
        assertEquals(0f, shape.bottomRightCornerSize.getCornerSize(RectF()))

        menu.postEvent(SectionState.None)
        // Cancelling, not the choice, is what publishes DismissDialog; idling lets the dismissal
        // run.
        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        choice.assertValue(SectionState.None)
        assertEquals(listOf<MviEvent>(DismissDialog), host.events)
    }
}
