/*
 * Helpers that collect flows: discarding every value, routing values through the given callback,
 * collecting into a receiver collector, or collecting inside a launched coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

suspend fun <T> Flow<T>.collectAll(): Unit = collect(DiscardingCollector)
suspend fun <T> Flow<T>.collectMapped(alert: suspend (value: T) -> Unit) = transformFlow(alert).bufferFlow(0).collect()
suspend fun <T> FlowCollector<T>.collectInto(stream: Flow<T>) = closeCollector().run { stream.collect(this@collectInto) }
/**
 * Collection runs in a new coroutine of `scope`; cancelling the returned `Job` or the scope stops
 * it.
 */
fun launchCollection(stream: Flow<*>, scope: CoroutineScope) : Job = scope.launch { stream.collect() }
