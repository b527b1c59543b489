/*
 * Drives the settings page's view model through an MviCycle whose view, Drawn, only records each
 * state it is given; effects are collected in a list. The first test feeds a menu built from the
 * real account and general builders, loads it, flips the autoplay toggle and finishes. The second
 * taps the sign-out row and confirms it. The third calls the processor directly with the
 * environment action and records the order of logout, clear and region switch. Each dispatch is
 * followed by idling the main looper, so the results are drawn before the asserts.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings page's cycle: `DefaultRequestContext` over `SessionActionProcessor`. */
@RunWith(RobolectricTestRunner::class)
class SettingsPageViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A page view that keeps every drawn state in order; updates never emits, so only dispatch
     * sends intents.
     */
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
        // The root page holds three sections: the account menu for the current sign-in state, the
        // account builder's empty section, and the general items.
        val root = Page(ContentType4.Page, "settings", "Settings",
            listOf(account.buildMenuForState().blockingGet(), account.emptySection(), general.settingsItems.blockingGet()))
        // A menu API that always answers with that root page.
        val menu = object : MenuContentApi {
            override fun fetchMenu(): Single<MenuResponse> = Single.just(MenuResponse(root))
        }
        val processor = SessionActionProcessor(
            ComponentMapper2(ClassMap(emptyList<Any>())), menu, AutoPlaySettingsRepository(app), null, null, null, null,
            null, null, null, null, null, SignInStandIn(), null, null, "settings", null,
            SettingsConfiguration(false, emptyList()), null,
        )
        val errors = mutableListOf<Any>()
        // The view model starts from a loading state, and any error it reports lands in errors.
        val viewModel = DefaultRequestContext(processor, LegacyProcessor(), SettingsViewState(isLoading = true), ScreenManager(),
            { error: Any -> errors += error }, BreadcrumbLogger())
        val page = Drawn()
        val effects = mutableListOf<Event2>()
        @Suppress("UNCHECKED_CAST")
        val cycle = MviCycle(page, viewModel as IntentProcessor<SettingsViewState, Event2>, object : EventListener4<Event2> {
            override fun onEvent(event: Event2) { effects += event }
        }, {})
        cycle.bind({ errors += it }, { errors += it }, false, Observable.never(), emptyList())

        // Both intents are queued before a single idle, which runs the load and the toggle change
        // together.
        cycle.dispatch(SettingsEvent2.LoadMenu("settings"))
        // Flips the toggle with id "61111" to off; the repository assert below shows the choice is
        // stored.
        cycle.dispatch(SettingsEvent2.ToggleChanged(SettingItem.Toggle("61111", false)))
        shadowOf(Looper.getMainLooper()).idle()

        // The last drawn state reflects both intents.
        val state = page.drawn.last()
        assertEquals(false, state.isLoading)
        assertEquals("Settings", state.title)
        // the account section and the general one, each under its header; the unset ("-1") one is left out
        assertEquals(listOf(listOf("Account", "Log in"), listOf("General", "Notifications", "Location", "Autoplay videos")),
            state.items.map { section -> section.map { it.title } })
        // blockingFirst reads the stored choice, now false.
        assertEquals(false, AutoPlaySettingsRepository(app).observeAutoPlay().blockingFirst())

        cycle.dispatch(SettingsEvent2.Finish)
        shadowOf(Looper.getMainLooper()).idle()
        // Finish goes out as a single Exit effect, not as a state.
        assertEquals(listOf<Event2>(NavigationEvent.Exit), effects)
        // Neither the view model nor the cycle reported an error.
        assertEquals(emptyList<Any>(), errors)
    }

    /** The sign-out row ("165") asks for the sign-out dialog; its confirmation signs out and answers it, and the page stays. */
    @Test
    fun theSignOutRowAsksForTheDialogWhoseConfirmationSignsOutOnThePage() {
        // Counts logout calls.
        var signedOut = 0
        val identity = object : AuthClient {
            override fun login(request: Any?): Single<*> = Single.never<Any>()
            override fun signUp(request: Any?): Single<*> = Single.never<Any>()
            // Each logout counts itself and answers with a signed-out identity state.
            override fun logout(): Single<*> = Single.fromCallable { signedOut++; IdentityResult.Loaded(IdentityState(OneIdProfile("swid-1"), AccountState.LOGOUT)) }
            override fun state(): Observable<*> = Observable.never<Any>()
        }
        // A courier whose handler is enabled, visible and accepts every event but does nothing
        // with it, and whose chain waits forever.
        val courier = RootCourier(object : PlayerEventHandler() {
            override val isEnabled = true
            override val isVisible = true
            override fun accepts(event: EntityEvent) = true
            override fun dispatch(event: EntityEvent, chain: CourierContextChain) {}
        }, CourierContextChain(Single.never<Any>()))
        val processor = SessionActionProcessor(
            ComponentMapper2(ClassMap(emptyList<Any>())), null, null, null, null, null, null, null, null, null,
            null, null, identity, null, null, "settings", courier, SettingsConfiguration(false, emptyList()), null,
        )
        // Starts from a default state, with errors ignored.
        val viewModel = DefaultRequestContext(processor, LegacyProcessor(), SettingsViewState(), ScreenManager(), { _: Any -> }, BreadcrumbLogger())
        val page = Drawn()
        val effects = mutableListOf<Event2>()
        @Suppress("UNCHECKED_CAST")
        val cycle = MviCycle(page, viewModel as IntentProcessor<SettingsViewState, Event2>, object : EventListener4<Event2> {
            override fun onEvent(event: Event2) { effects += event }
        }, {})
        cycle.bind({}, {}, false, Observable.never(), emptyList())

        val row = AccountMenuBuilder(identity, ResourceStrings(app)).signOutItem()
        // The row goes through a section with an empty title and no subtitle, which gives no
        // header, so single() yields the row itself.
        cycle.dispatch(SettingsEvent2.ContentClicked(ComponentMapper2(ClassMap(emptyList<Any>())).convert(SettingsSection("16", "", null, listOf(row))).single() as ContentTypeProvider))
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the row only raises the sign-out request in the state.
        assertEquals(true, page.drawn.last().isSignOutRequested)

        // The confirmation: Logout signs out once and clears the request.
        cycle.dispatch(SettingsEvent2.Logout)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, signedOut)
        assertEquals(false, page.drawn.last().isSignOutRequested)
        // No effect was emitted, so the page does not leave.
        assertEquals(emptyList<Event2>(), effects)
    }

    /** The environment switch ("31111"): a signed-in user is signed out first, then data is cleared and the region switched. */
    @Test
    fun switchingTheEnvironmentSignsOutOnlyASignedInUserBeforeClearingAndSwitching() {
        // Builds fresh fakes for one run and returns the steps they record, in call order.
        fun switchAs(loggedIn: Boolean): List<String> {
            val steps = mutableListOf<String>()
            val identity = object : AuthClient {
                override fun login(request: Any?): Single<*> = Single.never<Any>()
                override fun signUp(request: Any?): Single<*> = Single.never<Any>()
                override fun logout(): Single<*> = Single.fromCallable { steps += "logout"; IdentityResult.Loaded(IdentityState(OneIdProfile("swid-1"), AccountState.LOGOUT)) }
                // The identity state carries loggedIn, which decides whether a logout comes first.
                override fun state(): Observable<*> = Observable.just(IdentityState(OneIdProfile("swid-1", loggedIn = loggedIn), AccountState.LOGIN))
            }
            val storage = object : CardEventStream {
                override fun observeSessions(): Observable<SessionEvent> = Observable.never()
                override fun observeTokens(): Observable<AuthToken> = Observable.never()
                override fun clear(): Completable = Completable.fromAction { steps += "clear" }
                override fun refresh(): Single<String> = Single.never()
            }
            val user = object : UserState {
                // The current region is PROD, and switchTo records the target region.
                override val regionSingle: Single<Region2> = Single.just(Region2.PROD)
                override fun switchTo(region: Region2): Completable = Completable.fromAction { steps += "switch ${region.value}" }
            }
            // A store named per run, so the reset flag of one run cannot leak into the other.
            val session = PreferenceStore(app, "session-$loggedIn")
            val processor = SessionActionProcessor(
                ComponentMapper2(ClassMap(emptyList<Any>())), null, null, null, null, null, null, null, null, null,
                user, null, identity, storage, session, "settings", null, SettingsConfiguration(false, emptyList()), null,
            )
            // The action's value is the target region, QA.
            val action = SettingItem.Action("31111", Region2.QA.value)

            @Suppress("UNCHECKED_CAST")
            val results = processor.observe(SettingsEvent2.ActionTriggered(action)) as Observable<Any>
            // Exactly one result: ActionPerformed with the same action.
            results.test().assertValues(MenuResult.ActionPerformed(action))
            // The switch also stores the session_reset flag as true.
            assertTrue(session.getBoolean("session_reset", false).blockingGet())
            return steps
        }

        // Signed in, logout comes before clear and switch; signed out, logout is skipped.
        assertEquals(listOf("logout", "clear", "switch ${Region2.QA.value}"), switchAs(loggedIn = true))
        assertEquals(listOf("clear", "switch ${Region2.QA.value}"), switchAs(loggedIn = false))
    }
}
