/*
 * Collects an untyped flow through FilteredStateChangeCollector, so its collectors receive only
 * PlaybackSessionStateChangedEvent values.
 */
package com.evtetec.dmp.media3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredStateChangeFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(FilteredStateChangeCollector(collector))
    }
}
