/*
 * Flow that collects its untyped upstream through the filter on every collect, so collectors
 * receive only ToastEvent values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UiEventFlow(
    private val upstream: Flow<Any?>
) : Flow<ToastEvent> {
    override suspend fun collect(
        collector: FlowCollector<ToastEvent>
    ) {
        upstream.collect(UiEventFilterCollector(collector))
    }
}
