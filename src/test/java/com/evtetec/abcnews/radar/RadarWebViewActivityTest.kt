package com.evtetec.abcnews.radar

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import io.reactivex.Single
import org.junit.Before
import unnamed.ConsentUiViewIds
import unnamed.CourierContextChain
import unnamed.EntityEvent
import unnamed.PlayerEventHandler
import unnamed.RadarIntents
import unnamed.RenderProcessExecutors
import unnamed.RootCourier

@RunWith(RobolectricTestRunner::class)
class RadarWebViewActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The courier the radar's render-process monitor reports through (the app's is not built yet).
    @Before
    fun setCourier() {
        RenderProcessExecutors.main = RootCourier(object : PlayerEventHandler() {
            override val isEnabled = true
            override val isVisible = true
            override fun accepts(event: EntityEvent) = true
            override fun dispatch(event: EntityEvent, chain: CourierContextChain) {}
        }, CourierContextChain(Single.never<Any>()))
    }

    private fun sharedText(radarUrl: String, shareUrl: String?): String? {
        ActivityScenario.launch<RadarWebViewActivity>(RadarIntents.radarIntent(app, radarUrl, shareUrl)).use { scenario ->
            var text: String? = null
            scenario.onActivity { activity ->
                val webView = activity.findViewById<WebView>(ConsentUiViewIds.radarWebview)!!
                assertEquals(radarUrl, shadowOf(webView).lastLoadedUrl)
                assertTrue(webView.settings.javaScriptEnabled)
                assertTrue(shadowOf(activity).clickMenuItem(ConsentUiViewIds.radarMenuShare))
                val chooser = shadowOf(app).nextStartedActivity
                assertEquals(Intent.ACTION_CHOOSER, chooser.action)
                val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                text = send.getStringExtra(Intent.EXTRA_TEXT)
            }
            return text
        }
    }

    @Test
    fun loadsTheRadarPageAndSharesTheShareUrl() {
        assertEquals("http://localhost:8080/radar/share", sharedText("http://localhost:8080/radar", "http://localhost:8080/radar/share"))
    }

    @Test
    fun withoutAShareUrlTheLoadedPageIsShared() {
        assertEquals("http://localhost:8080/radar", sharedText("http://localhost:8080/radar", null))
    }
}
