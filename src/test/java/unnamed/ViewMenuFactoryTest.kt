/*
 * Checks that the view menu's factory module builds the sheet's component and that an option tap
 * reaches the sheet, either directly or through the menu's MVI cycle. The host's injector creates
 * the module and a recording builder, and ViewMenuStateFactory builds the component from that
 * builder, the host's data and the fragment. The builder's view is a single button. With no tap
 * result, the button calls the module's event handler for the fragment. With a tap result, it
 * emits an intent, and the processor's result goes through an ActionDispatcher2 that posts to the
 * fragment. tapResult is read when the injector runs for the shown menu.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.internal.Provider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewMenuFactoryTest {

    /**
     * The menu's content: one option. Its tap reports "no view option" through the sheet's handler, or,
     * when [throughCycle], goes to the menu's cycle as an intent.
     */
    private class MenuView(
        private val onEvent: (ViewMenuEvent) -> Unit,
        private val throughCycle: Boolean,
    ) : MviIntentHub, ModelRepository<EventPayload2> {
        /**
         * The view's intent stream; a tap on the cycle path emits OptionTapped here.
         */
        val taps = PublishSubject.create<MviAction>()
        override fun getInflater() = 0
        override fun getContainer(): Function3<Any?, Any?, Any?, Any?> = { inflater, _, _ ->
            val option = Button((inflater as android.view.LayoutInflater).context).apply {
                text = "Show all"
                setOnClickListener {
                    // Either path ends at the fragment: directly as a ViewMenuEvent, or through
                    // the processor and the dispatcher.
                    if (throughCycle) taps.onNext(OptionTapped) else onEvent(ViewMenuEvent(SectionState.None))
                }
            }
            ViewBinding { option }
        }
        override fun setBinding(binding: ViewBinding) {}
        override fun updates(): Observable<MviAction> = taps
        override fun save(state: EventPayload2) {}
        override fun stop() {}
    }

    private object OptionTapped : MviAction

    /** The sheet's component as its builder makes it: the request's sheet gets the module's event handler. */
    private class Builder(
        private val module: ViewMenuFactory,
        private val owner: AppCompatActivity,
        private val tapResult: ViewOptionAction?,
    ) : ViewMenuState.Builder {
        /**
         * Recorded so the first test can check what the factory passed in.
         */
        var request: ViewRequest? = null
        var data: ViewMenuData? = null

        override fun viewRequest(request: ViewRequest) = apply { this.request = request }
        override fun data(data: ViewMenuData) = apply { this.data = data }
        override fun build(): ViewMenuState {
            // The handler is created for the requesting fragment; a non-null tapResult switches
            // the button to the cycle path.
            val view = MenuView(module.createEventHandler(request!!.fragment)::invoke, tapResult != null)
            // A tapped option's result carries the view option action the menu's cycle dispatches.
            val processor = object : IntentProcessor<EventPayload2, Event2> {
                val results = PublishSubject.create<Pair<EventPayload2, Event2?>>()
                // Each intent yields a fresh state paired with the tap result; with no tap result
                // nothing is emitted.
                override fun process(intent: MviAction) { tapResult?.let { results.onNext(ViewMenuState2() to it) } }
                override fun results(): Observable<Pair<EventPayload2, Event2?>> = results
                override fun stop() {}
            }
            // Dispatches the cycle's events by posting them to the requesting fragment.
            val sink = ActionDispatcher2(request!!.fragment::postEvent)
            @Suppress("UNCHECKED_CAST")
            val cycle = MviCycle(view, processor, sink as EventListener4<Event2>, {})
            val observer = LifecycleRelayObserver(cycle, { Unit }, { Unit }, emptyList<Any>())
            val noState = object : StateHandler {
                override fun saveState() = Bundle()
                override fun restoreState(state: Bundle) {}
            }
            val facade = MviCycleFacade(view, noState, observer, VisibilityEventSource(), StateContext(owner.savedStateRegistry, "MENU"))
            return object : ViewMenuState() {
                override fun getPrimary() = facade
                override fun getSecondary() = Action3 {}
                override fun getTertiary() = SystemEventRelay()
            }
        }
    }

    class Host : AppCompatActivity(), HasAndroidInjector {
        val data = ViewMenuData()
        /**
         * Typed Any because a public property can't expose the private Builder type; the test
         * casts it back.
         */
        var builder: Any? = null
        /**
         * Read when the injector runs, so it must be set before the menu is shown.
         */
        var tapResult: ViewOptionAction? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppThemeDtci)
            super.onCreate(savedInstanceState)
        }

        // The sheet's injector: the module's factory builds the sheet's component for it with the menu's data.
        override fun androidInjector() = AndroidInjector<Any> {
            val menu = it as ViewMenuDialogFragment
            val module = ViewMenuFactory()
            val componentBuilder = Builder(module, this, tapResult).also { b -> builder = b }
            // The providers return the builder, the host's data and the fragment; get() produces
            // the component bundle.
            val factory = ViewMenuStateFactory.create(module, Provider { componentBuilder }, Provider { data }, Provider { menu })
            menu.setComponentBundle(factory.get())
        }
    }

    @Test
    fun theModuleBuildsTheSheetsComponentAndAnOptionTapReachesTheSheet() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val menu = ViewMenuDialogFragment()
        menu.show(host.supportFragmentManager, "view_menu")
        // Runs the pending transaction so the fragment is attached, injected and has its view.
        shadowOf(Looper.getMainLooper()).idle()
        val choice = menu.firstEvent().test()

        val builder = host.builder as Builder
        assertSame(menu, builder.request!!.fragment)
        assertSame(host.data, builder.data)

        (menu.requireView() as Button).performClick()
        // Lets the click's event delivery run before the first event is checked.
        shadowOf(Looper.getMainLooper()).idle()
        choice.assertValue(SectionState.None)
    }

    @Test
    fun theMenuCyclesViewOptionActionReachesTheSheetAsTheSectionState() {
        val option = FormItem.CheckBox("Latest first", "latest", "sort")
        // Only created at first, so tapResult is in place before the menu is shown and injected.
        val controller = Robolectric.buildActivity(Host::class.java).create()
        controller.get().tapResult = ViewOptionAction.ApplyViewOption(option)
        val host = controller.start().resume().get()
        val menu = ViewMenuDialogFragment()
        menu.show(host.supportFragmentManager, "view_menu")
        shadowOf(Looper.getMainLooper()).idle()
        // Records every state the sheet receives, so exactly one Applied value shows that the tap
        // was delivered once.
        val states = menu.eventSubject.test()

        (menu.requireView() as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The ApplyViewOption action reaches the sheet as Applied with the same option.
        states.assertValues(SectionState.Applied(option))
    }
}
