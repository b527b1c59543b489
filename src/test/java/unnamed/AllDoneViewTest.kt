/*
 * Checks AllDoneView's timing on a paused Compose clock. When shown, the page greets the user and
 * calls its finish callback only after its animation has run; when hidden, it never calls it. The
 * clock is advanced by hand, so each step's timing is exact.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AllDoneViewTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** Card theme tokens whose typography is a full text-style set (every style the default one). */
    private val tokens = object : ExperimentConfig {
        override val colors = ExperimentConfig.Colors(Color.White, Color.Red)
        private val styles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Typography::class.java)) { _, _, _ -> TextStyle.Default } as Typography

        override fun typographyFor(windowWidthSizeClass: Int): ExperimentConfig.Typography =
            object : ExperimentConfig.Typography(TextStyle.Default), Typography by styles {}
    }

    @Test
    fun shownPageGreetsThenFinishesAfterItsAnimation() {
        var finished = 0
        // With autoAdvance off, the clock no longer runs animations on its own; every step below
        // is explicit.
        compose.mainClock.autoAdvance = false
        compose.setContent { AllDoneView(AllDoneConfigProvider(tokens, ThemeSource()), true) { finished++ } }
        // One frame composes the page, so its nodes exist before the assertions.
        compose.mainClock.advanceTimeByFrame()

        compose.onNodeWithTag("ONBOARDING_ALL_DONE_SCREEN").assertExists()
        compose.onNodeWithText("All done!").assertExists()
        compose.onNodeWithText("Welcome to the Morning Ledger app").assertExists()

        // Fade in (300 ms), hold (1400 ms), fade out (300 ms).
        compose.mainClock.advanceTimeBy(1900)
        // After 1900 ms plus the one frame already stepped, the 2000 ms of the three phases have
        // not all passed, so there is no call yet. 200 ms more passes the end, and the callback
        // runs once.
        assertEquals(0, finished)
        compose.mainClock.advanceTimeBy(200)
        assertEquals(1, finished)
    }

    @Test
    fun hiddenPageNeverFinishes() {
        var finished = 0
        compose.mainClock.autoAdvance = false
        compose.setContent { AllDoneView(AllDoneConfigProvider(tokens, ThemeSource()), false) { finished++ } }

        // Even 5000 ms, far past the 2000 ms sequence, brings no call when the second argument is
        // false.
        compose.mainClock.advanceTimeBy(5000)
        assertEquals(0, finished)
    }
}
