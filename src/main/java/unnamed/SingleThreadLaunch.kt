package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Launches [block] in this scope on [coroutineDispatcher] (a single-thread dispatcher keeps the
 * blocks in call order); without one, on the scope's own dispatcher.
 */
fun CoroutineScope.singleThreadLaunch(
    coroutineDispatcher: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(coroutineDispatcher, block = block)
