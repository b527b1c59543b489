package unnamed

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewMenuFactoryTest {

    /** The menu's content: one option whose tap reports "no view option" through the sheet's handler. */
    private class MenuView(private val onEvent: (ViewMenuEvent) -> Unit) : MviIntentHub, ModelRepository<EventPayload2> {
        override fun getInflater() = 0
        override fun getContainer(): Function3<Any?, Any?, Any?, Any?> = { inflater, _, _ ->
            val option = Button((inflater as android.view.LayoutInflater).context).apply {
                text = "Show all"
                setOnClickListener { onEvent(ViewMenuEvent(SectionState.None)) }
            }
            ViewBinding { option }
        }
        override fun setBinding(binding: ViewBinding) {}
        override fun updates() = Observable.never<MviAction>()
        override fun save(state: EventPayload2) {}
        override fun stop() {}
    }

    /** The sheet's component as its builder makes it: the request's sheet gets the module's event handler. */
    private class Builder(private val module: ViewMenuFactory, private val owner: AppCompatActivity) : ViewMenuState.Builder {
        var request: ViewRequest? = null
        var data: ViewMenuData? = null

        override fun viewRequest(request: ViewRequest) = apply { this.request = request }
        override fun data(data: ViewMenuData) = apply { this.data = data }
        override fun build(): ViewMenuState {
            val view = MenuView(module.createEventHandler(request!!.fragment)::invoke)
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
        var builder: Any? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppThemeDtci)
            super.onCreate(savedInstanceState)
        }

        // The sheet's injector: the module builds the sheet's component for it with the menu's data.
        override fun androidInjector() = AndroidInjector<Any> {
            val menu = it as ViewMenuDialogFragment
            val module = ViewMenuFactory()
            val componentBuilder = Builder(module, this).also { b -> builder = b }
            menu.setComponentBundle(module.build(componentBuilder, data, menu))
        }
    }

    @Test
    fun theModuleBuildsTheSheetsComponentAndAnOptionTapReachesTheSheet() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val menu = ViewMenuDialogFragment()
        menu.show(host.supportFragmentManager, "view_menu")
        shadowOf(Looper.getMainLooper()).idle()
        val choice = menu.firstEvent().test()

        val builder = host.builder as Builder
        assertSame(menu, builder.request!!.fragment)
        assertSame(host.data, builder.data)

        (menu.requireView() as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        choice.assertValue(SectionState.None)
    }
}
