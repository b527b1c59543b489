/*
 * Wraps a continuation so resuming goes to the delegate while the context is replaced and the
 * delegate becomes the caller frame.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class ContinuationWrapper(
    private val delegate: Continuation<Any?>,
    override val context: CoroutineContext
) : Continuation<Any?> by delegate, CoroutineStackFrame {
    override val callerFrame get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null
}
