/*
 * Drives the settings page (SettingsFragment) inside a SettingsScreen hosted by a test activity,
 * with fake identity and session streams that never emit. open adds the screen and lets the host's
 * injector bind the page cycle built by cycle. It then makes the screen's menu, and measures and
 * lays out the root so the RecyclerView creates its rows. The cycle's processor gives one fixed
 * SettingsViewState and records every intent the page sends. The tests check the drawn cards,
 * taps, the sign-out dialog, how ComponentMapper2 turns sections into rows and renderers, and when
 * a reset row arms a reload.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.mvi.MviEvent
import com.evtetec.settings.SettingsEvent
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    /**
     * Fixture rows used both as drawn content and as expected intents, so the asserts rely on
     * their equality.
     */
    private val autoplay = ToggleContent("21", ContentType4.Toggle, "Autoplay", true)
    private val signIn = DeepLinkContent("31", ContentType4.Deeplink, "Sign in", null, "account://loginAndRegister")
    private val terms = WebLinkContent("41", ContentType4.WebLink, "Terms of use", "https://localhost/terms", false, true)

    /**
     * Session streams that never emit or finish, so the page sees no session or token change while
     * these tests run.
     */
    private val noSession = object : CardEventStream {
        override fun observeSessions(): Observable<SessionEvent> = Observable.never()
        override fun observeTokens(): Observable<AuthToken> = Observable.never()
        override fun clear(): Completable = Completable.never()
        override fun refresh(): Single<String> = Single.never()
    }

    /**
     * An identity client whose calls never finish, so no login or logout result ever reaches the
     * page.
     */
    private val noIdentity = object : AuthClient {
        override fun login(request: Any?): Single<*> = Single.never<Any>()
        override fun signUp(request: Any?): Single<*> = Single.never<Any>()
        override fun logout(): Single<*> = Single.never<Any>()
        override fun state(): Observable<*> = Observable.never<Any>()
    }

    /** The settings list's renderers as the page's module registers them, with the grouped card last. */
    private fun classMap(): ClassMap = ClassMap(
        listOf(
            ItemGroupRenderer(), RadioGroupSettingDelegate(), TextInputRenderer(), ToggleRenderer(), AuthenticationRenderer(),
            TextOnlyRenderer(), SettingsItemDelegate(), GenericRenderer(), SoftwareLicenseRenderer(), LoginRenderer(), SupportRenderer()
        )
    ).also { it.addDelegate(GroupedCardViewBinder::class.java, GroupedCardViewBinder(RecyclerView.RecycledViewPool(), it, null)) }

    /**
     * Each page gets its own ClassMap, shared by its adapter and its mapper so both resolve rows
     * to the same renderers; pass visibility to drive the page's resumes from the test.
     */
    private fun page(host: AppCompatActivity, visibility: VisibilityEventSource = VisibilityEventSource()): SettingsFragment {
        val map = classMap()
        val strings = ResourceStrings(host)
        return SettingsFragment(
            strings, DialogModelFactory(host.supportFragmentManager), ModuleListAdapter(map), ComponentMapper2(map), null,
            SnackbarHelper(strings), noIdentity, noSession, ObservableSource2 { Observable.never<Any>() }, visibility, null,
            host.savedStateRegistry, { _: Any? -> Unit }
        )
    }

    /**
     * A test activity whose injector treats every target as a SettingsScreen and binds to it
     * whatever bindPage builds for this host.
     */
    class Host : AppCompatActivity(), HasAndroidInjector {
        /**
         * Throws until it is set, so a test must assign it before adding a screen that gets
         * injected.
         */
        var bindPage: (Host) -> SettingsBinding = { error("no page") }

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the Material views in the rows, such as
            // the switch, inflate with a Material3 theme.
            setTheme(com.google.android.material.R.style.Theme_Material3_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun androidInjector() = AndroidInjector<Any> { (it as SettingsScreen).bindDependencies(bindPage(this)) }
    }

    /** The settings page's cycle in the settings screen, with a processor that gives [state] and keeps the page's intents. */
    private fun cycle(host: Host, view: SettingsFragment, state: SettingsViewState, intents: MutableList<MviAction>): SettingsBinding {
        val processor = object : IntentProcessor<EventPayload2, Event2> {
            override fun process(intent: MviAction) {
                intents += intent
            }
            // Emits one pair of the fixed state and no event, so the page draws that state once.
            override fun results(): Observable<Pair<EventPayload2, Event2?>> = Observable.just(state to null)
            override fun stop() {}
        }
        val cycle = MviCycle(view, processor, NoOpEventListener(), {})
        val observer = LifecycleRelayObserver(cycle, { Unit }, { Unit }, emptyList<Any>())
        val noState = object : StateHandler {
            override fun saveState() = Bundle()
            override fun restoreState(state: Bundle) {}
        }
        val facade = MviCycleFacade(view, noState, observer, VisibilityEventSource(), StateContext(host.savedStateRegistry, "SETTINGS-PAGE"))
        // The relay gets an empty subscriber for MviEvent, so any event it emits is taken and
        // dropped.
        val relay = SystemEventRelay().also { r -> r.observable(MviEvent::class.java).subscribe {} }
        return object : SettingsBinding() {
            override fun getPrimary() = facade
            override fun getSecondary() = Action3 {}
            override fun getTertiary() = relay
        }
    }

    /**
     * Collects non-empty texts depth first in child order. For a card holding "Sign in" and "Terms
     * of use" rows it gives those two, in that order. A view that is neither a TextView nor a
     * ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the parent of the first TextView, depth first, whose text equals text exactly, so a
     * click lands on the row around the label; null when nothing matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view.parent as View
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Opens the settings screen on a page whose cycle gives [state]; the page's intents go to [intents]. */
    private fun open(state: SettingsViewState, intents: MutableList<MviAction>): Pair<Host, View> {
        // setup takes the activity through create, start and resume before the screen is added.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Set before the screen is added, since the host's injector calls bindPage when the screen
        // is injected.
        host.bindPage = { cycle(it, page(it), state, intents) }
        val screen = SettingsScreen()
        // commitNow adds the screen at once, so its view exists for the steps below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // The menu is made by hand; the page binds to its cycle only once its menu is made, and
        // that bind is what draws the state.
        screen.onCreateMenu(RoboMenu(host), host.menuInflater)
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.requireView()
        // An exact 480 by 1600 pixel measure and layout make the RecyclerView create and attach
        // its rows; without a layout pass it has no children to check.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 1600)
        // Runs what the layout pass posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        return host to root
    }

    @Test
    fun theSettingsScreenShowsThePageTitleAndItsRowsInCardsAndATapSendsTheRow() {
        val intents = mutableListOf<MviAction>()
        // Two sections: the autoplay toggle alone, then the sign-in link and the terms link.
        val (_, root) = open(SettingsViewState(items = listOf(listOf(autoplay), listOf(signIn, terms)), title = "Settings"), intents)

        assertEquals("Settings", root.findViewById<TextView>(R.id.titleView)!!.text.toString())
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)!!
        // One child per section, not per row: the three rows sit in two cards.
        assertEquals(2, list.childCount)
        // Both cards' labels in order; the title is outside the list, so it is not among them.
        assertEquals(listOf("Autoplay", "Sign in", "Terms of use"), texts(list))
        // The first card's switch shows autoplay's value, true.
        assertTrue(list.getChildAt(0).findViewById<MaterialSwitch>(R.id.toggle)!!.isChecked)

        find(list, "Terms of use")!!.performClick()
        // The tap reaches the processor as ItemTapped carrying the same terms row, and nothing
        // else was sent.
        assertEquals(listOf<MviAction>(SettingsEvent.ItemTapped(terms)), intents)
    }

    @Test
    fun aSignOutRequestWinsOverTheMigrationErrorAndItsConfirmationSignsOut() {
        val intents = mutableListOf<MviAction>()
        // Both a sign-out request and a migration error are set in one state.
        val (host, _) = open(SettingsViewState(items = listOf(listOf(autoplay)), title = "Settings", isSignOutRequested = true, migrationError = terms), intents)

        // single() fails if there is no dialog or more than one, so the migration error must not
        // show a dialog of its own.
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<ModalDialogFragment>().single().requireDialog()
        assertEquals("Are you sure you want to sign out?", dialog.findViewById<TextView>(R.id.confirmationMessage)!!.text.toString())
        dialog.findViewById<MaterialButton>(R.id.positiveButton)!!.performClick()
        // Lets the click's work on the main looper run before the intents are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<MviAction>(SettingsEvent.SignOutEvent), intents)
    }

    @Test
    fun aSectionWithATitleStartsWithItsHeaderAndTheSignInLinkHasItsOwnRenderer() {
        val map = classMap()
        val mapper = ComponentMapper2(map)
        // The toggle's default is the string "TRUE"; the mapper turns it into a checked
        // ToggleContent, as the assert below expects.
        val toggle = SettingsContent(id = "21", type = ContentType4.Toggle, title = "Autoplay", default = "TRUE")
        val link = SettingsContent(id = "31", type = ContentType4.Deeplink, title = "Sign in", url = "account://loginAndRegister")

        // A section with a title gives its header first: an ItemGroup with the section's id, title
        // and subtitle, followed by the rows in order.
        val titled = mapper.convert(SettingsSection("7", "Account", "Your account", listOf(toggle, link)))
        // An empty title with a null subtitle gives no header, only the rows.
        val untitled = mapper.convert(SettingsSection("8", "", null, listOf(toggle)))

        assertEquals(listOf(ItemGroup("7", "Account", "Your account"), ToggleContent("21", ContentType4.Toggle, "Autoplay", true), signIn), titled)
        assertEquals(listOf(ToggleContent("21", ContentType4.Toggle, "Autoplay", true)), untitled)
        // The renderer is chosen by the link's url: the login url maps to LoginRenderer, while an
        // account link with another url falls back to GenericRenderer.
        assertTrue(mapper.mapComponent(signIn).itemAdapter is LoginRenderer)
        assertTrue(mapper.mapComponent(DeepLinkContent("32", ContentType4.Deeplink, "Manage", null, "account://manageAccount")).itemAdapter is GenericRenderer)
    }

    @Test
    fun onlyTheResetRowArmsOneReloadOnTheNextResume() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val visibility = VisibilityEventSource()
        val page = page(host, visibility)
        // Subscribed before any tap, so every reload the page emits is recorded.
        val reloads = page.observeResetEvents().test()
        val owner = host as LifecycleOwner

        // A tap on any row still maps to ItemTapped, but this one arms nothing: the resume below
        // gives no reload.
        page.cardEvents(PinwheelCardEvent.CardTappedEvent(autoplay)).test().assertValue(SettingsEvent.ItemTapped(autoplay))
        visibility.onResume(owner)
        reloads.assertNoValues()

        // The reset row has id "142" and no url.
        val reset = DeepLinkContent("142", ContentType4.Deeplink, "Reset", null, null)
        page.cardEvents(PinwheelCardEvent.CardTappedEvent(reset)).test().assertValue(SettingsEvent.ItemTapped(reset))
        // Two resumes give one SettingsChanged: the tap arms a single reload, which the first
        // resume takes, and the second finds nothing armed.
        visibility.onResume(owner)
        visibility.onResume(owner)
        reloads.assertValues(SettingsEvent.SettingsChanged)
    }
}
