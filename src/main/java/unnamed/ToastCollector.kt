/*
 * Shows each received toast event as a short Android toast, taking its message text from a
 * resource through the given context.
 */
package unnamed

import android.content.Context
import android.widget.Toast

import kotlinx.coroutines.flow.FlowCollector

internal class ToastCollector(
    private val context: Context
) : FlowCollector<ToastEvent> {

    override suspend fun emit(value: ToastEvent) {
        Toast.makeText(
            context,
            context.resources.getText(value.messageRes),
            Toast.LENGTH_SHORT
        ).show()
    }


}
