package com.evtetec.activity.home

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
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

/** The home screen as the app injects it (the manifest's Application and its app component). */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<HomeActivity>()

    @Test
    fun theHomeScreenShowsTheAppsTabs() {
        listOf("Home", "Watch", "Weather", "My News").forEach {
            compose.onNodeWithTag("${it}_tab").assertIsDisplayed()
        }
    }

    @Test
    fun theHomeTabShowsItsLayoutsSectionsWhenTheLayoutComes() {
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("section_latest").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("section_latest").assertIsDisplayed()
        compose.onNodeWithTag("section_politics").assertIsDisplayed()
    }

    companion object {
        private val server = MockWebServer()

        /** The content API on this machine: the home layout has two sections, other layouts are not found. */
        @JvmStatic
        @BeforeClass
        fun serveLayouts() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl?.encodedPath == "/home") MockResponse().setHeader("Content-Type", "application/json").setBody(
                        """{"layout":{"id":"home","reflection":"/home","header":null,"sections":[
                          {"id":"latest","title":"Latest","source":{"type":"feed","url":"/feed/latest"}},
                          {"id":"politics","title":"Politics","source":{"type":"feed","url":"/feed/politics"}}]}}"""
                    ) else MockResponse().setResponseCode(404)
            }
            server.start()
            System.setProperty("content.base.url", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServing() {
            System.clearProperty("content.base.url")
            server.shutdown()
        }
    }
}
