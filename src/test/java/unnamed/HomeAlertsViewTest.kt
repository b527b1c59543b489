/*
 * Drives HomeAlertsView under Robolectric and Compose. A stub ComposableFactory turns the alert
 * model into a header label and two tagged clickable boxes, so the tests can click by tag and read
 * the SdkEvent stream the view merges. show subscribes to that stream before it saves the state
 * and renders, so events from the first render are recorded too. A loaded payload draws the card,
 * and a failed payload leads to the rationale dialog.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The home alert's view: the alert the cycle loaded is drawn by the card factory, its buttons
 * send the permission request or the plain close; the permission's own state shows the rationale
 * dialog, whose close goes back to the cycle.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAlertsViewTest {

    @get:Rule
    val compose = createComposeRule()

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * This is the requester the view is given, built from the test activity's own helpers.
     */
    private val requester = PermissionRequester(activity, ActivityHelper(activity), ResourceStrings(activity), AlertDialogs(activity))

    /**
     * The test expects "Stay informed" as the header and "Allow" and "Not now" as the primary and
     * secondary button texts.
     */
    private val alert = HomeAlertModel(
        "a1", emptyList(), emptyMap(), null, "Stay informed", "Breaking news", "Turn on alerts",
        "Allow", "Not now", "#102030", "r.jpg", "c.jpg", "cl.jpg",
    )

    /** A card with the alert's header and its two buttons as clickable boxes. */
    private val cards = object : ComposableFactory {
        @androidx.compose.runtime.Composable
        override fun content(
            dialogData: HomeAlertModel,
            onConfirmClicked: () -> Unit,
            onNegativeButtonClicked: () -> Unit,
            onDismiss: () -> Unit,
        ) = StackContent(placeableContent = listOf(
            label(dialogData.header!!),
            button(dialogData.primaryActionText!!, onConfirmClicked),
            button(dialogData.secondaryActionText!!, onNegativeButtonClicked),
        ))

        // Wraps plain text as a configuration child of the stack, so onNodeWithText can find it.
        private fun label(text: String) =
            LayoutItem(LayoutItem.StackChildKind.ConfigurationKind(ErrorLabel(text = TextContent(text))))

        // The test tag goes on the clickable Box, not on the inner label, so onNodeWithTag(text)
        // clicks the box that runs onClick.
        private fun button(text: String, onClick: () -> Unit) = LayoutItem(
            LayoutItem.StackChildKind.NestedStackKind(
                StackContent(
                    containerView = Box(clickable = ClickableConfig(onClick), accessibility = AccessibilityConfiguration(testTag = text)),
                    placeableContent = listOf(label(text)),
                ),
            ),
        )
    }

    /**
     * The order matters: subscribe with test(), then save the state, then set the content. The
     * view must hold the payload before render() composes it.
     */
    private fun show(payload: ReducedMediaState.MediaStatePayload) = run {
        val view = HomeAlertsView(requester, cards) {}
        val events = view.mergeStreams().test()
        view.save(ReducedMediaState(payload))
        compose.setContent { view.render() }
        events
    }

    @Test
    fun aLoadedAlertAsksForItsPermissionOnConfirmAndClosesOnNotNow() {
        val events = show(ReducedMediaState.MediaStatePayload.LoadedPayload(alert, PermissionType.PUSH))

        compose.onNodeWithText("Stay informed").assertExists()
        compose.onNodeWithTag("Allow").performClick()
        compose.onNodeWithTag("Not now").performClick()

        // Allow sends the permission request for the loaded type (PUSH), and Not now sends the
        // plain Default close, in click order.
        events.assertValues(SdkEvent.ShowPermissionDialog(PermissionType.PUSH), SdkEvent.Default)
    }

    @Test
    fun theLocationPromptShowsTheRationaleAndItsCloseGoesBackToTheCycle() {
        val events = show(ReducedMediaState.MediaStatePayload.FailedPayload)
        // Waiting for idle lets the composition run, and with it the rationale dialog for the
        // failed payload.
        compose.waitForIdle()

        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(rationale.isShowing)
        // While the rationale is open, the stream stays silent.
        events.assertNoValues()

        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling the main looper runs the work the negative click posts before the events are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(listOf<Any>(SdkEvent.Default), events.values())
    }
}
