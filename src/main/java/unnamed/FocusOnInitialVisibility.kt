/*
 * Requests focus for the modified element once it has first been laid out and positioned, after
 * the focus requester has been attached to it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned

@Composable
fun Modifier.focusOnInitialVisibility(focusRequester: FocusRequester): Modifier {
    val isCurrentlyVisible = remember { mutableStateOf(false) }
    val focusRequesterCurrent = remember { focusRequester }

    // Keyed on the flag, so the effect starts again only when the flag turns true; later
    // positionings set the same value and start nothing new.
    LaunchedEffect(isCurrentlyVisible.value){
        if(isCurrentlyVisible.value) {
            focusRequesterCurrent.requestFocus()
        }
    }

    return this.focusRequester(focusRequesterCurrent)
        .onGloballyPositioned {
        isCurrentlyVisible.value = true
    }
}
