/*
 * Builds the app's themed snackbars and decides how screen readers hear them.
 * CuentoStandaloneSnackBar owns a SnackbarHostState, shows the message, and calls its callback
 * once that snackbar is gone. Each shown item passes through StandaloneSnackBarContent into
 * CuentoSnackbar. With no action, the message text is an assertive live region. With an action,
 * the message is hidden from accessibility and the action button carries one merged description of
 * message plus action text, focused through rememberFocusedForAccessibilityFocused.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Message text of a snackbar, whose semantics depend on whether an action exists, so the message
 * is announced here only when no action button will speak it.
 */
@Composable
fun SnackbarMessage(
    data: SnackbarData,
    style: SnackbarStyle,
    colors: SnackbarColors,
    action: CuentoSnackbarAction?,
) {
    AbcText(
        modifier =
            Modifier
                .semantics { applySnackbarLiveRegion(action, this) }
                .testTag("cuento_snack_bar_message_test_tag"),
        text = data.visuals.message,
        style = style.message,
        color = colors.messageColor,
    )
}

@Composable
fun CuentoSnackbar(
    data: SnackbarData,
    action: CuentoSnackbarAction? = null,
    style: SnackbarStyle,
    colors: SnackbarColors,
) {
    // Null when there is no action, so Snackbar receives no action slot at all rather than an
    // empty one.
    val actionContent: @Composable (() -> Unit)? =
        action?.let { action: CuentoSnackbarAction ->
            @Composable { SnackbarActionContent(data, action, style, colors) }
        }

    // Set on every snackbar regardless of action; the spoken text comes from the message live
    // region or from the action button instead.
    val snackbarModifier = Modifier.semantics { hideSnackbarFromAccessibility(this) }
    val containerColor = colors.containerColor

    Snackbar(
        modifier = snackbarModifier,
        containerColor = containerColor,
        content = { SnackbarMessage(data, style, colors, action) },
        action = actionContent,
    )
}

/**
 * Passes the snackbar message, not the action label, as the button text; SnackbarActionButton uses
 * that text only in its content description, so the button alone speaks both message and action.
 */
@Composable
fun SnackbarActionContent(
    data: SnackbarData,
    action: CuentoSnackbarAction,
    style: SnackbarStyle,
    colors: SnackbarColors,
) {
    val messageText = data.visuals.message

    SnackbarActionButton(
        text = messageText,
        action = action,
        style = style,
        colors = colors,
    )
}

fun hideSnackbarFromAccessibility(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    semanticsPropertyReceiver.hideFromAccessibility()
}

fun applySnackbarLiveRegion(
    action: CuentoSnackbarAction?,

    semanticsPropertyReceiver: SemanticsPropertyReceiver,
) {
    // With an action, the message is hidden because the action button's description already
    // repeats it; without one, Assertive has the text announced as soon as it appears,
    // interrupting other speech.
    if (action != null) {
        semanticsPropertyReceiver.hideFromAccessibility()
    } else {
        with(semanticsPropertyReceiver) {
            this.liveRegion = LiveRegionMode.Assertive
        }
    }
}

@Composable
fun CuentoStandaloneSnackBar(
    message: String,
    action: CuentoSnackbarAction? = null,
    function: () -> Unit,
) {
    // Remembered so the same host state survives recomposition and stays a stable key for the
    // effect below.
    val state = remember { SnackbarHostState() }
    val style = CuentoApplicationThemeAccessor.style.snackbarStyle
    val colors = CuentoApplicationThemeAccessor.colorScheme.snackbarColors

    val containerModifier =
        Modifier
            .fillMaxSize()
            .let { BackgroundModifier.withPadding(it, style.padding) }

    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        SnackbarHost(
            hostState = state,
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .testTag("cuento_snack_bar_test_tag"),
        ) { snackbarData ->
            StandaloneSnackBarContent(action, style, colors, snackbarData)
        }

        // A new message cancels this coroutine and starts a fresh showSnackbar. showSnackbar
        // suspends until the Short timeout or a dismissal, so function runs only afterwards; if
        // the effect is cancelled first, function is never called for the old message.
        LaunchedEffect(state, message) {
            state.showSnackbar(
                message,
                duration = SnackbarDuration.Short,
            )
            function()
        }
    }
}

@Composable
fun StandaloneSnackBarContent(
    action: CuentoSnackbarAction?,
    style: SnackbarStyle,
    colors: SnackbarColors,
    data: SnackbarData,
) {
    CuentoSnackbar(
        data = data,
        action = action,
        style = style,
        colors = colors,
    )
}

@Composable
fun SnackbarActionButton(
    text: String,
    action: CuentoSnackbarAction,
    style: SnackbarStyle,
    colors: SnackbarColors,
    modifier: Modifier = Modifier,
) {
    // Read inside the semantics block below to mark the merged button node as focused.
    val focusedForAccessibility = rememberFocusedForAccessibilityFocused()

    val containerModifier =
        modifier
            .let { BackgroundModifier.withPadding(it, style.actionButtonPadding) }
            .semantics(mergeDescendants = true) {
                setActionDescription(text, action, focusedForAccessibility, this)
            }.clickable { action.invokeAction() }
            .testTag("cuento_snack_bar_action_test_tag")

    val rowArrangement = Arrangement.spacedBy(2.dp)

    Row(
        modifier = containerModifier,
        horizontalArrangement = rowArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AbcText(
            modifier =
                Modifier
                    .semantics { hideActionFromAccessibility(this) }
                    .testTag("cuento_snack_bar_action_text_test_tag"),
            text = action.text,
            style = style.action,
            color = colors.actionColor,
        )

        // The icon is optional; when iconId is null, the row holds only the label.
        action.iconId?.let { iconRes ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(16.dp)
                        .semantics { hideIconFromAccessibility(this) }
                        .testTag("cuento_snack_bar_action_icon_test_tag"),
                tint = colors.actionColor,
            )
        }
    }
}

private fun State<Boolean>.isTrue(): Boolean = value

private fun setActionDescription(
    text: String,
    action: CuentoSnackbarAction,
    focused: State<Boolean>,
    scope: SemanticsPropertyReceiver,
) {
    with(scope) {
        focused.let {
            // Focused is only ever set to true here and is never cleared; while the flag is false,
            // the property is simply left unset.
            if (it.isTrue()) {
                this.focused = true
            }
        }
        // Example: message "Item deleted" with accessibilityText "Undo" gives "Item deleted.
        // Undo".
        contentDescription = "$text. ${action.accessibilityText}"
    }
}

private fun CuentoSnackbarAction.invokeAction() {
    onClick()
}

private fun hideActionFromAccessibility(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    semanticsPropertyReceiver.hideFromAccessibility()
}

private fun hideIconFromAccessibility(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    semanticsPropertyReceiver.hideFromAccessibility()
}

/**
 * Returns a flag that stays false when the accessibility manager reports disabled, and otherwise
 * turns true about 100 ms after the first composition.
 */
@Composable
fun rememberFocusedForAccessibilityFocused(): State<Boolean> {
    val focused = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Remembered without keys, so turning accessibility on later does not change this value while
    // the composition lives; this also keeps the conditional LaunchedEffect below from appearing
    // or vanishing between recompositions.
    val isAccessibilityEnabled =
        remember {
            (
                context.getSystemService(
                    Context.ACCESSIBILITY_SERVICE,
                ) as AccessibilityManager
            ).isEnabled
        }
    if (isAccessibilityEnabled) {
        // Marks the action as focused shortly after the first composition.
        LaunchedEffect(Unit) {
            // With the Unit key, this runs once per entry into composition, so the flag is false
            // at first composition and flips only after the 100 ms wait.
            delay(100)
            focused.value = true
        }
    }
    return focused
}
