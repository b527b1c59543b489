package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.abcnews.home.weather.compose.WeatherLayoutSubcomponent
import com.evtetec.activity.home.HomeActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The weather tab as the home screen's layout components build it: its layout's weather hero names
 * the forecast, which the weather module draws in the layout's header.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherTabTest {

    // The v2 rule's effects run on the main thread: the layout's load resumes there, as under the app's own
    // dispatcher, not on the Rx thread that answered it (where the v1 rule's unconfined dispatcher recomposed).
    @get:Rule
    val compose = createAndroidComposeRule<HomeActivity>()

    @Test
    fun theWeatherTabShowsTheForecastItsWeatherHeroNames() {
        val activity = compose.activity
        val provider = WeatherLayoutSubcomponent.Factory.Provider()
        HomeLayoutComponents(activity, (activity.application as NewsApplication).appComponent).register(provider)
        val dependencies = provider.factory.create(ConfigInput(SearchNavKey.Id("weather"), null, null), activity, activity).dependencies

        compose.runOnUiThread { activity.setContentView(ComposeView(activity).apply { setContent { LayoutContent.Render(dependencies) } }) }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("72°").fetchSemanticsNodes().isNotEmpty() }
        listOf("New York, NY", "Sunny", "2 PM", "75°", "View full forecast").forEach { compose.onNodeWithText(it).assertExists() }
    }

    companion object {
        private val server = MockWebServer()

        /** The content API: the weather layout with its weather hero, and the forecast it names. */
        @JvmStatic
        @BeforeClass
        fun serveWeather() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                    "/weather" -> json(
                        """{"layout":{"id":"weather","reflection":"/weather",""" +
                            """"header":{"type":"weather-hero-native","data":{"id":"wx","url":"/forecast","ratio":"16:9"}},""" +
                            """"sections":[{"id":"local","title":"Local","source":{"type":"feed","url":"/feed/local"}}]}}""",
                    )
                    "/forecast" -> json(
                        """{"current":{"wind":{"value":"5 mph"},"pressure":{"value":"30"},"humidity":{"value":"40%"},""" +
                            """"feelsLike":{"title":"Feels like","value":"70°"},"temperature":{"value":"72°"},"imageUrl":"","imageDescription":"Sunny"},""" +
                            """"forecasts":[{"title":"Hourly","type":"hourly","items":[{"type":"hour","title":"1 PM","high":{"value":"73°"},"imageUrl":""},""" +
                            """{"type":"hour","title":"2 PM","high":{"value":"75°"},"imageUrl":""}]}],""" +
                            """"location":{"name":"New York, NY","zipcode":"10001"}}""",
                    )
                    else -> MockResponse().setResponseCode(404)
                }
            }
            server.start()
            System.setProperty("content.base.url", server.url("/").toString())
        }

        private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

        @JvmStatic
        @AfterClass
        fun stopServing() {
            System.clearProperty("content.base.url")
            server.shutdown()
        }
    }
}
