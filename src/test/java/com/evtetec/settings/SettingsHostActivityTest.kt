package com.evtetec.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import com.evtetec.abcnews.R
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.activity.home.HomeActivity
import com.evtetec.helper.app.RestartHelperActivity
import com.evtetec.libmarketingprivacy.MarketingPrivacyActivity
import com.evtetec.softwarelicense.view.SoftwareLicenseActivity
import com.google.android.material.materialswitch.MaterialSwitch
import com.solrotix.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CardGroup
import unnamed.ComposeFeatureFlags
import unnamed.DefaultRequestContext
import unnamed.HomeActivityInjector
import unnamed.ModuleListAdapter
import unnamed.SettingsViewState
import unnamed.UriHandlerChain

/** The settings link opens the settings host on the menu's root page with its sections' rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsHostActivityTest {

    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the settings as the home screen's links do, and lays the page out. */
    private fun openSettings(): SettingsHostActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().get()
        val open = UriHandlerChain(HomeActivityInjector.links(home) { }, null).resolve(Uri.parse("newsapp://settings"))
        open!!.invoke()
        val intent = shadowOf(home).nextStartedActivity
        val host = Robolectric.buildActivity(SettingsHostActivity::class.java, intent).setup().get()
        // the host's toolbar menu is made on the next frames: the page binds to its cycle then
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        layOutAllRows(host)
        return host
    }

    /**
     * Waits until the page's list holds the rows of the page's last state (its adapter diffs a new list off the main
     * thread and binds it in a later message), then lays the window out tall enough for every row. Nothing runs between
     * this layout and the lookup that follows: a frame at the window's own size recycles the rows below it.
     */
    private fun layOutAllRows(host: SettingsHostActivity) {
        val page = host.supportFragmentManager.findFragmentByTag("01")!!
        val states = ViewModelProvider(page)[DefaultRequestContext::class.java].results()
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as ModuleListAdapter
        fun bound() = ((states.blockingFirst() as Pair<*, *>).first as SettingsViewState).let { state ->
            !state.isLoading && rows.currentList.map { card -> (card.data as CardGroup).allItems().map { it.data } } == state.items
        }
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (true) {
            idle()
            if (bound()) break
            assertTrue("the page's rows were never bound", System.nanoTime() < deadline)
            Thread.sleep(1)
        }
        val root = host.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 4000)
    }

    @Test
    fun theSettingsLinkOpensTheRootPageWithItsSections() {
        val host = openSettings()
        val page = host.supportFragmentManager.findFragmentByTag("01")!!.requireView()
        assertEquals("Settings", page.findViewById<TextView>(R.id.titleView)!!.text.toString())
        val rows = texts(page.findViewById<RecyclerView>(R.id.recyclerView)!!)
        assertTrue(rows.containsAll(listOf("Account", "Log in", "General", "Autoplay videos", "Legal", "Software licenses", "Compose", "Browse landing")))
    }

    private fun label(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { label(view.getChildAt(it), text) }
        else -> null
    }

    /** The row's view that takes the tap: the row around the text [text]. */
    private fun row(view: View, text: String): View = generateSequence(label(view, text)!!) { it.parent as? View }.first { it.hasOnClickListeners() }

    @Test
    fun aRowOpensWhatItNamesAndADevelopmentToggleIsStoredBeforeTheAppRestarts() {
        val host = openSettings()
        val page = host.supportFragmentManager.findFragmentByTag("01")!!.requireView()
        shadowOf(app).clearNextStartedActivities()
        fun tap(text: String): Intent {
            layOutAllRows(host)
            row(page, text).performClick()
            idle()
            return shadowOf(app).nextStartedActivity
        }

        val licences = tap("Software licenses")
        assertEquals(SoftwareLicenseActivity::class.java.name, licences.component!!.className)
        assertEquals("artifacts.json", licences.getStringExtra("fileName"))
        assertEquals(MarketingPrivacyActivity::class.java.name, tap("Do not sell or share my personal information").component!!.className)
        val terms = tap("Terms of use")
        assertEquals(WebViewActivity::class.java.name, terms.component!!.className)
        assertEquals("https://terms.example", terms.getStringExtra("argument_activity_url"))

        layOutAllRows(host)
        val browseLanding = generateSequence(label(page, "Browse landing")!!) { it.parent as? View }
            .firstNotNullOf { it.findViewById<MaterialSwitch>(R.id.toggle) }
        browseLanding.performClick()
        idle()
        assertEquals(true, ComposeFeatureFlags(app, app.appComponent.flags).browseLandingEnabled.blockingGet())
        assertEquals(RestartHelperActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
