package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx.coroutines' Dispatchers under the names the player's files call: the object itself is
 * Dispatchers.Default (as `withContext(DefaultDispatcher)` and the context combiner use it), its
 * members hand out Default, IO and Main.
 */
object DefaultDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Default.dispatch(context, block)
    override fun isDispatchNeeded(context: CoroutineContext) = Dispatchers.Default.isDispatchNeeded(context)
    override fun toString() = "Dispatchers.Default"

    @JvmField val IO: CoroutineDispatcher = Dispatchers.IO
    @JvmStatic fun default(): CoroutineDispatcher = Dispatchers.Default
    @JvmStatic fun get(): CoroutineDispatcher = Dispatchers.Default
    @JvmStatic fun dispatcher(): CoroutineDispatcher = Dispatchers.Default
    @JvmStatic fun scopeContext(): CoroutineContext = Dispatchers.Default
    @JvmStatic fun io(): CoroutineDispatcher = Dispatchers.IO
    /** The IO dispatcher, for work that blocks (thumbnail downloads). */
    @JvmStatic fun create(): CoroutineDispatcher = Dispatchers.IO
    /** The IO dispatcher, for the license server polls. */
    @JvmStatic fun pollingContext(): CoroutineContext = Dispatchers.IO
    @JvmStatic fun main(): CoroutineDispatcher = Dispatchers.Main
}
