package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings page's cycle: `DefaultRequestContext` over `SessionActionProcessor`. */
@RunWith(RobolectricTestRunner::class)
class SettingsPageViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private class Drawn : ModelRepository<SettingsViewState> {
        val drawn = mutableListOf<SettingsViewState>()
        override fun updates(): Observable<MviAction> = Observable.never()
        override fun save(state: SettingsViewState) { drawn += state }
        override fun stop() {}
    }

    @Test
    fun aPageLoadsItsSetSectionsTheAutoplaySwitchIsStoredAndFinishLeaves() {
        val strings = ResourceStrings(app)
        val account = AccountMenuBuilder(SignInStandIn(), strings)
        val general = SettingsItemsBuilder(AutoPlaySettingsRepository(app), strings, NotificationPermissionChecker(app))
        val root = Page(ContentType4.Page, "settings", "Settings",
            listOf(account.buildMenuForState().blockingGet(), account.emptySection(), general.settingsItems.blockingGet()))
        val menu = object : MenuContentApi {
            override fun fetchMenu(): Single<MenuResponse> = Single.just(MenuResponse(root))
        }
        val processor = SessionActionProcessor(
            ComponentMapper2(ClassMap(emptyList<Any>())), menu, AutoPlaySettingsRepository(app), null, null, null, null,
            null, null, null, null, null, SignInStandIn(), null, null, "settings", null,
            SettingsConfiguration(false, emptyList()), null,
        )
        val errors = mutableListOf<Any>()
        val viewModel = DefaultRequestContext(processor, LegacyProcessor(), SettingsViewState(isLoading = true), ScreenManager(),
            { error: Any -> errors += error }, BreadcrumbLogger())
        val page = Drawn()
        val effects = mutableListOf<Event2>()
        @Suppress("UNCHECKED_CAST")
        val cycle = MviCycle(page, viewModel as IntentProcessor<SettingsViewState, Event2>, object : EventListener4<Event2> {
            override fun onEvent(event: Event2) { effects += event }
        }, {})
        cycle.bind({ errors += it }, { errors += it }, false, Observable.never(), emptyList())

        cycle.dispatch(SettingsEvent2.LoadMenu("settings"))
        cycle.dispatch(SettingsEvent2.ToggleChanged(SettingItem.Toggle("61111", false)))
        shadowOf(Looper.getMainLooper()).idle()

        val state = page.drawn.last()
        assertEquals(false, state.isLoading)
        assertEquals("Settings", state.title)
        // the account section and the general one, each under its header; the unset ("-1") one is left out
        assertEquals(listOf(listOf("Account", "Log in"), listOf("General", "Notifications", "Location", "Autoplay videos")),
            state.items.map { section -> section.map { it.title } })
        assertEquals(false, AutoPlaySettingsRepository(app).observeAutoPlay().blockingFirst())

        cycle.dispatch(SettingsEvent2.Finish)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Event2>(NavigationEvent.Exit), effects)
        assertEquals(emptyList<Any>(), errors)
    }
}
