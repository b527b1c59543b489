/*
 * Drives the alerts page in a Compose test on a ComponentActivity. The page shows its prompt, and
 * Skip moves on at once. Set alerts first requests the notification permission and moves on only
 * once the result is delivered. In a wide landscape window, the text and buttons sit in the right
 * half. Each test builds DefaultAlertsConfigurationProvider from stub theme tokens and sets
 * AlertsScreen, with the next callback, as the content.
 */
package unnamed

import android.Manifest
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.Assert.assertTrue
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AlertsScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** Card theme tokens whose typography is a full text-style set (every style the default one). */
    private val tokens = object : ExperimentConfig {
        override val colors = ExperimentConfig.Colors(Color.White, Color.Red)
        private val styles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Typography::class.java)) { _, _, _ -> TextStyle.Default } as Typography

        override fun typographyFor(windowWidthSizeClass: Int): ExperimentConfig.Typography =
            object : ExperimentConfig.Typography(TextStyle.Default), Typography by styles {}
    }

    private fun showPage(onNext: () -> Unit) {
        val page = DefaultAlertsConfigurationProvider(tokens)
        // AlertsScreen gets the page, the next callback, the current composer and 0 for its last
        // int argument.
        compose.setContent { AlertsScreenKt.AlertsScreen(page, onNext, currentComposer, 0) }
    }

    @Test
    fun pageShowsTheAlertsPromptAndSkipMovesOn() {
        var next = 0
        showPage { next++ }

        compose.onNodeWithText("Get alerts").assertExists()
        compose.onNodeWithText("Turn on notifications to hear about breaking stories as they happen.").assertExists()
        compose.onNodeWithText("Set alerts").assertExists()
        compose.onNodeWithText("Skip").performClick()
        // Skip calls the callback once, without any permission request.
        assertEquals(1, next)
    }

    @Test
    fun setAlertsAsksForTheNotificationPermissionAndMovesOnWithItsAnswer() {
        var next = 0
        showPage { next++ }

        compose.onNodeWithText("Set alerts").performClick()
        // waitForIdle lets the click's permission request reach the activity before its shadow is
        // read.
        compose.waitForIdle()
        val activity = shadowOf(compose.activity)
        // Exactly one permission is asked for, and the callback has not run yet: it waits for the
        // answer.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, activity.lastRequestedPermission.requestedPermissions.single())
        assertEquals(0, next)

        activity.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The result is delivered by hand with the last request's code. The 0 in the grant array
        // is PackageManager.PERMISSION_GRANTED.
        compose.activity.onRequestPermissionsResult(activity.lastRequestedPermission.requestCode, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(0))
        compose.waitForIdle()
        // The granted answer moves the page on once.
        assertEquals(1, next)
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    fun phoneLandscapePutsTheTextAndButtonsBesideTheHero() {
        showPage {}

        // The row's second half holds the text column; the first the hero.
        val title = compose.onNodeWithText("Get alerts").fetchSemanticsNode().boundsInRoot
        val skip = compose.onNodeWithText("Skip").fetchSemanticsNode().boundsInRoot
        // Half the decor view's width is the split point. At 640dp wide, the hero takes the left
        // half, so both the title and Skip must start at or past the middle.
        val half = compose.activity.window.decorView.width / 2f
        assertTrue("title at ${title.left}, half $half", title.left >= half)
        assertTrue("skip at ${skip.left}, half $half", skip.left >= half)
    }
}
