/*
 * Wraps a continuation as a scoped coroutine. When the coroutine finishes, its final state goes
 * through recoverResult and back to the delegate: directly in afterResume, or through the
 * delegate's interceptor in afterCompletion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine

internal open class DelegatedCoroutine<in T>(
    context: CoroutineContext,
    private val delegate: Continuation<T>
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {
    final override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame
    /**
     * Reports no frame of its own, so stack walking continues through callerFrame to the delegate.
     */
    final override fun getStackTraceElement(): StackTraceElement? = null
    final override val isScopedCoroutine: Boolean get() = true

    override fun afterResume(state: Any?) {
        delegate.resumeWith(recoverResult(state, delegate))
    }

    /**
     * Open and empty, so subclasses may override it.
     */
    open fun afterCompletionUndispatched() {
    }

    override fun afterCompletion(state: Any?) {
        dispatchResume(delegate.intercepted(), recoverResult(state, delegate))
    }
}
