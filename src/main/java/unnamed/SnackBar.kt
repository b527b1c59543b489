/*
 * Shows a timed message in a popup pinned to the bottom centre of the window, inside a full-width
 * column. The column shifts the message sideways to the tab that raised it. Closing is left to the
 * caller: the timer and the popup's own dismiss request both call the same callback, which is
 * expected to remove the snackbar from composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.Popup
import kotlinx.coroutines.delay

/**
 * The home screen's snackbar: [text] in a popup above the bottom bar, aligned with the tab at
 * [tabIndex] of [tabCount]. It dismisses itself after [timeOut] milliseconds.
 */
@Composable
fun SnackBar(
    style: HomeComposeViewStyle.HomePopupStyle,
    text: String,
    tabIndex: Int,
    tabCount: Int,
    timeOut: Long,
    dismiss: () -> Unit,
) {
    // Keyed on the text, so a new message restarts the full timeout. If the snackbar leaves
    // composition first, the effect is cancelled and dismiss is not called from here.
    LaunchedEffect(text) {
        delay(timeOut)
        dismiss()
    }
    // A dismiss request from the popup closes it early through the same callback.
    Popup(alignment = Alignment.BottomCenter, onDismissRequest = dismiss) {
        // The alignment function receives the tab position and count, so the message lines up with
        // its tab.
        Column(Modifier.fillMaxWidth(), horizontalAlignment = alignmentFor(tabIndex, tabCount)) {
        // The padding is outside the background, so it spaces the bubble from the edges instead of
        // enlarging it.
        Box(
            modifier = Modifier
                .padding(style.padding)
                .background(style.backgroundColor, style.shape)
                .testTag("HOME_SNACKBAR"),
        ) {
            // The text style's own padding goes inside the bubble, between its edge and the text.
            Text(
                text = text,
                modifier = Modifier.padding(style.textStyle.paddingValues),
                color = style.textColor,
                style = style.textStyle.textStyle,
            )
        }
        }
    }
}
