package com.evtetec.activity.home

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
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
}
