/*
 * Collecting this flow runs the upstream through the filtering collector, so subscribers receive
 * only cleanup-finished events.
 */
package com.evtetec.dmp.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReleaseNativeSessionFilteringFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ReleaseNativeSessionFilteringCollector(collector))
    }
}
