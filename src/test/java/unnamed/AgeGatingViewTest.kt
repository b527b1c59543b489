/*
 * Renders AgeGatingView in a Compose test for three session variants and checks which texts, tags
 * and actions each one shows. Each test builds the view from LocalAgeGatingStyleModule's
 * configuration provider, fed by the stub theme tokens. It saves a state holding the variant, then
 * sets the view's render as the content. The retry test also subscribes to mergeStreams, so the
 * action's output can be checked.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AgeGatingViewState.AgeGatingVariant
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AgeGatingViewTest {

    @get:Rule
    val compose = createComposeRule()

    /** Card theme tokens whose typography is a full text-style set (every style the default one). */
    private val tokens = object : ExperimentConfig {
        override val colors = ExperimentConfig.Colors(Color.White, Color.Red, Color.Black, Color.Gray, Color.Blue)
        // A dynamic proxy answers every Typography method with TextStyle.Default, so no style has
        // to be listed by hand.
        private val styles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Typography::class.java)) { _, _, _ -> TextStyle.Default } as Typography

        // The width class is ignored: every window size gets the same typography, whose Typography
        // members are delegated to the proxy.
        override fun typographyFor(windowWidthSizeClass: Int): ExperimentConfig.Typography =
            object : ExperimentConfig.Typography(TextStyle.Default), Typography by styles {}
    }

    /**
     * The state is saved before setContent, so the first composition already shows the variant.
     * The view is returned so a test can reach its streams.
     */
    private fun show(variant: AgeGatingVariant): AgeGatingView {
        val view = AgeGatingView(LocalAgeGatingStyleModule().provideAgeGatingViewConfigurationProvider(tokens)) {}
        view.save(AgeGatingViewState(variant = variant))
        compose.setContent { view.render() }
        return view
    }

    @Test
    fun aBlockedSessionShowsTheLogoAndTheBlockedMessageWithoutAction() {
        show(AgeGatingVariant.Blocked(AgeVerificationState.Minor))

        compose.onNodeWithTag("ageGatingLogo").assertExists()
        compose.onNodeWithText("This content is age restricted").assertExists()
        compose.onNodeWithText("You must meet the age requirement to watch this video.").assertExists()
        // A blocked variant offers no action and no error-code line.
        compose.onNodeWithTag("ageGatingAction").assertDoesNotExist()
        compose.onNodeWithText("Error code", substring = true).assertDoesNotExist()
    }

    @Test
    fun aFailedCheckShowsItsCodeAndItsActionSendsTheRetry() {
        val view = show(AgeGatingVariant.Error(AgeVerificationState.Error(reason = "service:down", code = 503)))
        // The test observer subscribes before the click, so the value the click sends is recorded.
        val sent = view.mergeStreams().test()

        compose.onNodeWithText("We couldn't verify your age").assertExists()
        // The code line shows the numeric code of the Error state (503 here), not its reason
        // string.
        compose.onNodeWithText("Error code: 503").assertExists()
        compose.onNodeWithTag("ageGatingAction").performClick()

        // The retry action sends PlayerState4.PlayingState as its only value.
        assertEquals(listOf<Any>(PlayerState4.PlayingState), sent.values())
    }

    @Test
    fun anUnknownAgeShowsTheUnknownErrorAndSaysSoInTheCodeLine() {
        show(AgeGatingVariant.Unknown)

        compose.onNodeWithText("Something went wrong while checking your age").assertExists()
        // For Unknown, the code line carries the text "Unknown age" in place of a number, and no
        // action is offered.
        compose.onNodeWithText("Error code: Unknown age").assertExists()
        compose.onNodeWithTag("ageGatingAction").assertDoesNotExist()
    }
}
