package com.evtetec.settings

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import com.evtetec.abcnews.R
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.HomeActivityInjector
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
        val root = host.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 4000)
        idle()
        return host
    }

    @Test
    fun theSettingsLinkOpensTheRootPageWithItsSections() {
        val host = openSettings()
        val page = host.supportFragmentManager.findFragmentByTag("01")!!.requireView()
        assertEquals("Settings", page.findViewById<TextView>(R.id.titleView)!!.text.toString())
        val rows = texts(page.findViewById<RecyclerView>(R.id.recyclerView)!!)
        assertTrue(rows.containsAll(listOf("Account", "Log in", "General", "Autoplay videos", "Legal", "Software licenses", "Compose", "Browse landing")))
    }
}
