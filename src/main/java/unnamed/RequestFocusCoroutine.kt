/*
 * Suspending wrapper that asks the given focus requester for focus when run.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

private class RequestFocusCoroutine(
    private val requester: FocusRequester
) {
    suspend fun run() { requester.requestFocus() }
}
