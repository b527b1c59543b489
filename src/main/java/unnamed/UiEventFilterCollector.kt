/*
 * Forwards only ToastEvent values to the wrapped collector and drops every other upstream value,
 * including null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class UiEventFilterCollector(
    private val collector: FlowCollector<ToastEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ToastEvent) {
            collector.emit(value)
        }
    }


}
