/*
 * A message is either hidden or shown with text, tab and timeout.
 */
package unnamed

sealed class MessageState {
    data object Hidden : MessageState()
    data class Show(
        val text: String,
        val body: String? = null,
        val tabIndex: Int,
        val timeOut: Long
    ) : MessageState()
}
