package com.evtetec.libupdate

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import io.reactivex.observers.TestObserver
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityComponentFactory
import unnamed.ActivityLauncher2
import unnamed.ClientFactory
import unnamed.UpdateInfo
import unnamed.UpdateType

/** The start's update prompt (`ActivityLauncher2`'s controller): the app's version check first, then the store's. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()

    private var document = ""

    /** Serves the configuration's version-check document to the content API's client. */
    private fun serveVersionCheck(mandatory: String, suggested: String) {
        document = """{"android":{"mandatory":"$mandatory","suggested":"$suggested","storeURL":"https://store.test/app"}}"""
        app.appComponent.contentHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(document.toResponseBody()).build()
        }.build()
    }

    /** Runs the prompt's check for [activity] to its end: the step it asks to run with the activity, or none. */
    @Suppress("UNCHECKED_CAST")
    private fun check(activity: Activity): List<(Activity) -> Unit> {
        val prompt = ActivityComponentFactory.provideComponent(ActivityLauncher2(), activity, app.appComponent, app.appComponent, app.appComponent.updateManagers)
        val observer = TestObserver<Any>()
        prompt.handle().subscribe(observer)
        repeat(100) { if (!observer.isTerminated) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        observer.assertNoErrors().assertComplete()
        return observer.values().map { it as (Activity) -> Unit }
    }

    @Test
    fun aBuildBelowTheMandatoryVersionOpensTheUpdatePromptElseTheStoreDecides() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        serveVersionCheck(mandatory = "999.0", suggested = "999.1")
        check(activity).single()(activity)
        val prompt = shadowOf(activity).nextStartedActivity
        assertEquals(UpdateActivity::class.java.name, prompt.component!!.className)
        assertEquals(UpdateInfo(UpdateType.MANDATORY, "https://store.test/app"), prompt.getParcelableExtra<UpdateInfo>("AppUpdateInfo"))

        // an up-to-date build: the store's stand-in has no update, so nothing is asked
        serveVersionCheck(mandatory = "0.1", suggested = "0.2")
        assertEquals(0, check(activity).size)

        // the store offers an immediate update that is five days old: its own flow is started
        val store = FakeAppUpdateManager(app).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE); setClientVersionStalenessDays(5) }
        app.appComponent.updateManagers = ClientFactory { store }
        check(activity).single()(activity)
        assertTrue(store.isImmediateFlowVisible)
    }
}
