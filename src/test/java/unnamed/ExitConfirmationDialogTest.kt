/*
 * Checks that the exit dialog draws the stack its provider builds, and that each button calls the
 * callback the dialog handed to the provider. The provider stub turns its two callbacks into
 * clickable labelled buttons, and the test clicks them by their text.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExitConfirmationDialogTest {

    @get:Rule
    val compose = createComposeRule()

    /** A dialog stack of two buttons: "Leave" runs the action, "Stay" the dismiss action. */
    private val provider = object : ExitDialogConfigurationProvider {
        // The composer and changed arguments are ignored; both callbacks are dereferenced with !!,
        // so a null one fails when its button is clicked.
        override fun provideExitDialogStackConfiguration(
            action: Function0<*>?,
            dismissAction: Function0<*>?,
            composer: Composer?,
            changed: Int,
        ): StackContent = StackContent(
            placeableContent = listOf(button("Leave") { action!!.invoke() }, button("Stay") { dismissAction!!.invoke() }),
        )

        // Wraps a clickable box and its text as a configuration child of the stack.
        private fun button(text: String, onClick: () -> Unit) = LayoutItem(
            LayoutItem.StackChildKind.ConfigurationKind(
                ErrorLabel(
                    box = Box(clickable = ClickableConfig(onClick = onClick)),
                    text = TextContent(text),
                ),
            ),
        )
    }

    @Test
    fun dialogDrawsTheProvidersStackAndSendsEachButtonToItsAction() {
        val calls = mutableListOf<String>()
        compose.setContent {
            ExitConfirmationDialogKt.ExitConfirmationDialog(provider, { calls += "exit" }, { calls += "stay" }, currentComposer, 0)
        }

        compose.onNodeWithText("Stay").performClick()
        compose.onNodeWithText("Leave").performClick()
        // Calls follow the click order, Stay before Leave, so the dialog's second callback is the
        // dismiss path.
        assertEquals(listOf("stay", "exit"), calls)
    }
}
