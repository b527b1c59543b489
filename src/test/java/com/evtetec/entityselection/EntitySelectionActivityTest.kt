/*
 * Runs onboarding end to end under Robolectric. BootstrapActivity asks for experiments and starts
 * EntitySelectionActivity, which loads recommended follows, shows them as cards, posts the chosen
 * one on save and starts HomeActivity. All content traffic reaches one MockWebServer: its
 * dispatcher answers by path and queues requests, the component's content client rewrites host and
 * port to the server, and two ContentApi endpoints return server URLs. The app component is
 * rewired before any activity is built.
 */
package com.evtetec.entityselection

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.activity.home.HomeActivity
import com.evtetec.api.unison.FollowApi
import com.evtetec.api.unison.FollowRecommendedComponentsApi
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import io.reactivex.Single
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityEntitySelectionBinding
import unnamed.ContentApi
import unnamed.AgeVerificationState
import unnamed.EntitySelectionActivityInjector
import unnamed.EntitySelectionFragment
import unnamed.R
import unnamed.RecommendedFollowsRepository
import unnamed.StoreAgeSignals

/**
 * Onboarding from the app's start: a user in the onboarding experiment's flow B goes from the
 * splash to the interest selection (the content API's recommended follows), and a saved selection
 * goes on to the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class EntitySelectionActivityTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        // StoreAgeSignals.answer is static, so it is put back for tests that run after this one.
        StoreAgeSignals.answer = AgeVerificationState.Unknown
    }

    @Test
    fun flowBOpensTheInterestSelectionWhoseSaveGoesOnToTheHomeScreen() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        val component = app.appComponent
        // The content API's experiments document (the configuration's endpoint, on this machine: here the test's
        // server answers it) puts this user in the onboarding experiment's flow B.
        val requests = LinkedBlockingQueue<RecordedRequest>()
        // Experiments requests get their own queue; recommended-follows and follows requests share
        // the other one, in arrival order.
        val experimentsAsked = LinkedBlockingQueue<RecordedRequest>()
        server.dispatcher = object : Dispatcher() {
            // Any other path gets an empty 200 reply.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/content/experiments" -> MockResponse().setBody("""{"experiments":{"wpnx-abcn-global-onboarding":{"variantId":"b"}}}""")
                "/content/recommended-follows" -> MockResponse().setHeader("Content-Type", "application/json").setBody("""
                    {"items":[{"type":"interest-tag","data":{"id":"politics","primaryText":"Politics","subtype":"topic"}},
                              {"type":"interest-tag","data":{"id":"sports","primaryText":"Sports","subtype":"topic"}}]}
                """)
                else -> MockResponse()
            }.also {
                // A request is queued only after its reply has been built.
                when (request.requestUrl!!.encodedPath) {
                    "/content/experiments" -> experimentsAsked.add(request)
                    "/content/recommended-follows", "/content/follows" -> requests.add(request)
                }
            }
        }
        // Every request of this client, whatever host the configuration names, is sent to the test
        // server with path and query unchanged.
        component.contentHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url
            chain.proceed(chain.request().newBuilder().url(url.newBuilder().host(server.hostName).port(server.port).build()).build())
        }.build()
        // Delegation keeps every other ContentApi method as the component's; only these two
        // endpoints point at the server.
        val endpoints = object : ContentApi by component.endpoints {
            override fun fetchRecommendedFollows(): Single<String> = Single.just(server.url("/content/recommended-follows").toString())
            override fun saveFollows(): Single<String> = Single.just(server.url("/content/follows").toString())
        }
        // The repository is rebuilt on the overridden endpoints and the content client's services,
        // and set on the component for the selection screen.
        component.interests = RecommendedFollowsRepository(endpoints, component.contentClient.createService(FollowRecommendedComponentsApi::class.java),
            component.contentClient.createService(FollowApi::class.java))

        // The store's age signals: the user is outside a regulated region.
        StoreAgeSignals.answer = AgeVerificationState.Unregulated
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        val selection = nextScreen(bootstrap)
        assertEquals(EntitySelectionActivity::class.java.name, selection?.component?.className)
        val asked = experimentsAsked.poll(5, TimeUnit.SECONDS)!!.requestUrl!!
        // The experiments request carries the client's version as app-version and
        // types=experiments.
        assertEquals(listOf(component.clientInfo.version, "experiments"), listOf(asked.queryParameter("app-version"), asked.queryParameter("types")))

        // Built from the intent the bootstrap started, so it receives whatever that intent
        // carries.
        val activity = Robolectric.buildActivity(EntitySelectionActivity::class.java, selection).setup().get()
        val view = activity.mviCycleFacade.cycleHost as EntitySelectionFragment
        val binding = view.binding as ActivityEntitySelectionBinding
        waitFor { view.entities.size == 2 }
        assertEquals("/content/recommended-follows", requests.poll(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        assertEquals("Choose your interests", binding.entitySelectionTitle.text.toString())
        // Saving stays disabled while nothing is chosen.
        assertFalse(binding.buttonSet.saveButton.isEnabled)

        // Each interest is drawn as a card; tapping the first chooses it, and the save sends it and goes on.
        waitFor { binding.entitiesRecycler.childCount == 2 }
        // Read once the list has laid out both cards.
        val card = binding.entitiesRecycler.getChildAt(0).findViewById<TextView>(R.id.title)!!
        assertEquals("Politics", card.text.toString())
        card.performClick()
        // The selection reaches the card after a state update, so it is awaited.
        waitFor { binding.entitiesRecycler.getChildAt(0).findViewById<TextView>(R.id.title)!!.isSelected }
        assertTrue(binding.buttonSet.saveButton.isEnabled)
        assertTrue(binding.entitiesRecycler.getChildAt(0).findViewById<TextView>(R.id.title)!!.isSelected)
        binding.buttonSet.saveButton.performClick()
        val home = nextScreen(activity)

        val save = requests.poll(5, TimeUnit.SECONDS)!!
        assertEquals("POST /content/follows", "${save.method} ${save.requestUrl!!.encodedPath}")
        // The saved body lists chosen ids with type interest, not the interest-tag type of the
        // feed items.
        assertEquals("""[{"id":"politics","type":"interest"}]""", save.body.readUtf8())
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        assertTrue(activity.isFinishing)
        assertTrue(component.preferences.getBoolean(EntitySelectionActivityInjector.SELECTION_COMPLETE, false))
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 5 s and returns quietly on timeout, leaving the assertion that follows
        // to report the failure.
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // The sleep lets other threads progress; idleFor then runs main-looper tasks due
            // within those 20 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun nextScreen(activity: Activity): Intent? {
        var next: Intent? = null
        waitFor {
            // nextStartedActivity removes the intent it returns, so each call to nextScreen sees
            // the next activity that was started.
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next
    }
}
