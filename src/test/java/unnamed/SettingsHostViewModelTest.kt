/*
 * Wires the settings host's view model from SettingsModule into an MviCycle whose view is
 * SettingsHostNavigator, then dispatches page loads and Idle commands. Each command is dispatched
 * and the main looper idled, so the navigator's state is drawn as fragments before the asserts.
 * Loads stack pages. Idle goes back one page and emits a RefreshPage effect for the page below; on
 * the last page it finishes the host with a NoOp effect. Errors from both the view model and the
 * navigator are gathered in one list that must stay empty.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings host's cycle as `SettingsModule` builds it, drawn by `SettingsHostNavigator`. */
@RunWith(RobolectricTestRunner::class)
class SettingsHostViewModelTest {

    /** A host with no action bar: its pages make no menu, so they stay unbound (only the navigation is tested here). */
    class Host : FragmentActivity(), HasAndroidInjector {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun androidInjector() = AndroidInjector<Any> { }
    }

    /**
     * clear completes at once, while the session and token streams and refresh never emit.
     */
    private val signedOut = object : CardEventStream {
        override fun observeSessions(): Observable<SessionEvent> = Observable.never()
        override fun observeTokens(): Observable<AuthToken> = Observable.never()
        override fun clear(): Completable = Completable.complete()
        override fun refresh(): Single<String> = Single.never()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun openedPagesStackUpAndBackShowsThePageBelowUntilTheHostFinishes() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val module = SettingsModule()
        // Gathers the view model's errors as "tag: error" strings and the navigator's errors as
        // they come.
        val errors = mutableListOf<Any?>()
        // Each dependency is wrapped in a Provider, and the interactor gets an empty
        // SettingsSource plus the signed-out session fake.
        val viewModel = SettingsModule.provideViewModel(
            Provider { module.provideInteractor(object : SettingsSource {}, signedOut) },
            Provider { module.provideDeviceCharacteristics() },
            module.providePresenterFactory(),
            Provider { module.provideStateStore() },
            BreadcrumbLogger(),
        ) { tag: Any?, error: Any? -> errors.add("$tag: $error") }
        val navigator = SettingsHostNavigator(ActivityHelper(host), host.supportFragmentManager, host.savedStateRegistry) { errors.add(it) }
        val binding = SettingsActivityBinding.inflate(host.layoutInflater, null, false)
        host.setContentView(binding.root)
        navigator.setBinding(binding)
        val effects = mutableListOf<PageAction>()
        // The navigator, cast to a ModelRepository of ToggleState, is the cycle's view; each
        // effect the view model emits is recorded in effects.
        val cycle = MviCycle(navigator as ModelRepository<ToggleState>, viewModel, object : EventListener4<PageAction> {
            override fun onEvent(event: PageAction) { effects += event }
        }, {})
        cycle.bind({ errors += it }, { errors += it }, false, Observable.never(), emptyList())
        val fragments = host.supportFragmentManager
        fun send(command: LoadPageCommand) {
            cycle.dispatch(command)
            shadowOf(Looper.getMainLooper()).idle()
        }

        send(LoadPageCommand.LoadPage("01"))
        send(LoadPageCommand.LoadPage("02"))
        assertTrue(fragments.findFragmentByTag("02") is SettingsScreen)

        // With two pages, Idle pops the top one and leaves the host open, and the page below gets
        // a refresh.
        send(LoadPageCommand.Idle)
        assertEquals(null, fragments.findFragmentByTag("02"))
        assertFalse(host.isFinishing)
        assertEquals(listOf<PageAction>(PageAction.RefreshPage("01")), effects)

        // With one page left, Idle finishes the host; effects keep their order, so the NoOp comes
        // after the earlier refresh.
        send(LoadPageCommand.Idle)
        assertTrue(host.isFinishing)
        assertEquals(listOf(PageAction.RefreshPage("01"), PageAction.NoOp), effects)
        assertEquals(emptyList<Any?>(), errors)
    }
}
