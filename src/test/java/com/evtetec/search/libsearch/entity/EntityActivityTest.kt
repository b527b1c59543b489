/*
 * Queues a single JSON page on a MockWebServer and launches the activity with the server's URL for
 * that page in the intent extra. Inside onActivity, the test binds the content view's first child.
 * It pumps the main looper until the title is set and the list adapter holds one item. It then
 * checks the request path, title and tab texts, and lays the list out to read the drawn card.
 */
package com.evtetec.search.libsearch.entity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CardBinding
import unnamed.EntityActivityBinding

/** An entity's page as the app injects it, opened by its intent: the page it names is fetched from the content API and drawn (title, filter tabs, its cards). */
@RunWith(RobolectricTestRunner::class)
class EntityActivityTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theIntentsPageIsFetchedAndItsTitleFiltersAndCardsShown() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        // The same server URL serves as the page to open and, in the JSON, as the filters'
        // deeplinks.
        val url = server.url("/entity/politics").toString()
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""
            {"title":"Politics","pageInfo":{"hasNextPage":false},
             "filters":[{"text":"All","deeplink":"$url"},{"text":"Video","deeplink":"$url/video"}],
             "cards":[{"id":"a1","type":"condensed","primaryText":"Vote count","content":{"id":"a1","type":"article"}}]}
        """))
        val intent = Intent(app, EntityActivity::class.java)
            .putExtra("com.evtetec.search.libsearch.EntityFragment.ARGUMENT_SELECTED_SEARCH_ID", url)

        ActivityScenario.launch<EntityActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val binding = EntityActivityBinding.bind((activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
                val end = System.currentTimeMillis() + 5_000
                // Exits once both are present or after 5 s; a timeout fails nothing here, and the
                // assertions below report it.
                while ((binding.entityToolBarTitle.text.isEmpty() || binding.entityRecyclerView.adapter?.itemCount != 1) && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }

                // takeRequest returns null after 5 s, which the !! turns into an exception.
                assertEquals("/entity/politics", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
                assertEquals("Politics", binding.entityToolBarTitle.text.toString())
                // Tab texts follow the order of the filters array.
                assertEquals(listOf("All", "Video"), (0 until binding.entityTabLayout.tabCount).map { binding.entityTabLayout.getTabAt(it)!!.text.toString() })
                val cards = binding.entityRecyclerView
                // Measuring and laying out at 1,080 × 1,920 gives the list a child at index 0 to
                // read.
                cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                cards.layout(0, 0, 1080, 1920)
                assertEquals("Vote count", CardBinding.bind(cards.getChildAt(0)).title.text.toString())
            }
        }
    }
}
