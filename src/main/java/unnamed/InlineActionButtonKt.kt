/*
 * Draws a follow-style button for a MediaItem2 and draws nothing when the item is null. A click
 * shows a progress state, calls the caller's handler, and returns the button to its first look
 * five seconds later. buildButtonState maps the item's action state to an ItemState. An Rx timer
 * schedules the reset.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

@Composable
fun InlineActionButton(
    followableContent: MediaItem2?,
    modifier: Modifier = Modifier,
    buttonColor: TransitionButtonColor = CuentoApplicationThemeAccessor.colorScheme.transitionButtonColor(),
    onClick: () -> Unit
) {

    followableContent?.let {
        val successIcon = ImageVector.vectorResource(DrawableIds.icon_check)
        val following = ImageVector.vectorResource(DrawableIds.icon_add)
        val initialButtonContent = buildButtonState(it, following, successIcon, false)
        // Keyed on the initial state's data, so changed item content resets the button; a reset
        // already scheduled still writes back the initial state captured in its own closure.
        val buttonStateHolder = remember(initialButtonContent.data) {
            mutableStateOf(initialButtonContent)
        }

        val modifier =
            modifier
                .widthIn(max = 215.dp)
                .heightIn(max = 32.dp)
        CuentoTransitionButton(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            buttonState = buttonStateHolder.value,
            buttonColor = buttonColor,
            onClick = remember(buttonStateHolder, it, following, successIcon, onClick, initialButtonContent) {
                {
                    // Passing true always falls to the else branch, so the button shows InProgress
                    // with the add icon until the reset.
                    buttonStateHolder.value =
                        buildButtonState(it, following, successIcon, true)
                    onClick()
                    resetAfterDelay {
                        buttonStateHolder.value = initialButtonContent
                    }
                }

            }
        )
    }
}

private fun buildButtonState(
    buttonState: MediaItem2,
    followImage: ImageVector,
    checkImage: ImageVector,
    isFollowed: Boolean
): ItemState {
    val textButtonModel =
        ContentItem.IconText(followImage, buttonState.text().orEmpty())
    return when {
        // Example: action state "follow-add" gives UnSelected with the add icon, "follow-checked"
        // gives Selected with the check icon, and any other value gives InProgress; a null text
        // becomes an empty label.
        !isFollowed && buttonState.actionState() == "follow-add" -> {
            ItemState.UnSelected(textButtonModel)
        }

        !isFollowed && buttonState.actionState() == "follow-checked" -> {
            ItemState.Selected(
                ContentItem.IconText(checkImage, buttonState.text().orEmpty())
            )
        }

        else -> ItemState.InProgress(textButtonModel)
    }
}

// Runs the action once a five-second timer terminates.
private fun resetAfterDelay(action: () -> Unit) {
    // The action runs on the observer scheduler once the timer completes or errors.
    Completable.timer(5, TimeUnit.SECONDS, SchedulerProvider.delayScheduler())
        .observeOn(ObserverSchedulerProvider.observerScheduler())
        .subscribeOn(SchedulerProvider.subscribeScheduler())
        .doOnTerminate { invokeAction(action) }
        .subscribe()
}

private fun invokeAction(action: () -> Unit) {
    action()
}
