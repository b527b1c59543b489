package com.evtetec.search.libsearch.search

import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivitySearchBinding
import unnamed.CardBinding
import unnamed.LegacySearchIntents

/**
 * The search screen as the app injects it, opened by its intent: a typed query is searched at the
 * configuration's search endpoint on the content API of this machine, its result cards are drawn in
 * the results list (a condensed card: title and detail tags), and the results page's filters become
 * the screen's filter tabs; a tapped tab loads that filter's page.
 */
@RunWith(RobolectricTestRunner::class)
class LegacySearchActivityTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun page(filter: String) = MockResponse().setHeader("Content-Type", "application/json").setBody("""
        {"title":"Search","requestedSearchTerm":"storm","actualSearchTerm":"storm",
         "pageInfo":{"hasNextPage":false,"totalCount":1},
         "filters":[{"text":"All","deeplink":"${server.url("/content/search?q=storm")}"},{"text":"$filter","deeplink":"${server.url("/content/search?q=storm&type=video")}"}],
         "cards":[{"id":"a1","type":"condensed","primaryText":"Storm warning","detailTags":[{"type":"label","title":"Weather"}],
                   "content":{"id":"a1","type":"article"}}]}
    """)

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTypedQueryShowsItsResultCardsFiltersAndATappedFilterLoadsItsPage() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        // The configuration's endpoints are on this machine (localhost:8080); here the local server answers them.
        app.appComponent.contentHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().host(server.hostName).port(server.port).build()).build())
        }.build()
        // The search pages; the content client's first request also asks the experiments document (not served here).
        val searches = LinkedBlockingQueue<RecordedRequest>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath == "/content/search") page("Video").also { searches.add(request) } else MockResponse().setResponseCode(404)
        }

        ActivityScenario.launch<LegacySearchActivity>(LegacySearchIntents.createLegacySearchIntent(app)).use { scenario ->
            scenario.onActivity { activity ->
                val binding = ActivitySearchBinding.bind(activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
                binding.searchViewEdit.setQuery("storm", false)
                waitFor { binding.tabLayout.tabCount == 2 && binding.searchRecyclerView.adapter?.itemCount == 1 }

                val search = searches.poll(5, TimeUnit.SECONDS)!!.requestUrl!!
                assertEquals("/content/search", search.encodedPath)
                assertEquals("storm", search.queryParameter("q"))
                assertEquals(View.VISIBLE, binding.tabLayout.visibility)
                assertEquals(listOf("All", "Video"), (0 until 2).map { binding.tabLayout.getTabAt(it)!!.text.toString() })
                val results = binding.searchRecyclerView
                results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                results.layout(0, 0, 1080, 1920)
                val card = CardBinding.bind(results.getChildAt(0))
                assertEquals(View.VISIBLE, results.visibility)
                assertEquals("Storm warning", card.title.text.toString())
                assertEquals("Weather", card.subtitle.text.toString())

                binding.tabLayout.getTabAt(1)!!.select()
                waitFor { searches.isNotEmpty() }
                assertEquals("video", searches.poll(5, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("type"))
            }
        }
    }
}
