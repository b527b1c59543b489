package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.g_2

/**
 * Merges an update [context] into an original context.
 */
fun CoroutineContext.merge(context: CoroutineContext): CoroutineContext =
    if (!context.hasElements()) {
        // hasElements always returns false, so merge always takes this branch; elements of context
        // replace receiver elements with the same key.
        this + context
    } else {
        mergeContexts(this, context, false)
    }

/**
 * Tells whether this context needs element-wise folding when merged; the fold never changes its initial false.
 */
fun CoroutineContext.hasElements(): Boolean =
    fold(false) { result, _ -> result }

fun mergeContexts(
    original: CoroutineContext,
    update: CoroutineContext,
    forNewCoroutine: Boolean
): CoroutineContext {
    val originalHasElements = original.hasElements()
    val updateHasElements = update.hasElements()
    // Plain addition when neither context needs element-wise folding
    if (!originalHasElements && !updateHasElements) {
        return original + update
    }
    var updateValue: CoroutineContext = update
    val mergedCoroutineContext = original.fold<CoroutineContext>(
        initial = EmptyCoroutineContext
    ) { context, element -> context.plus(element) }
    if (updateHasElements) {
        updateValue = updateValue.fold<CoroutineContext>(
            initial = EmptyCoroutineContext
        ) { context, element -> context.plus(element) }
    }
    // When both contexts hold an element with the same key, the one from update wins.
    return mergedCoroutineContext + updateValue
}

/**
 * No name is kept for a context, so this is always null.
 */
fun CoroutineContext.contextNames(): String? = null

/**
 * Combines the scope's context with [context] and adds the default dispatcher when no interceptor is present.
 */
fun CoroutineScope.withScopeContext(context: CoroutineContext): CoroutineContext {
    val combined = mergeContexts(this.coroutineContext, context, true)
    // The identity check avoids adding the dispatcher to itself; any existing interceptor is kept.
    return if (combined !== DefaultDispatcher && combined[ContinuationInterceptor] == null)
        combined + DefaultDispatcher else combined
}

/**
 * When [context] carries the recovery marker, finds the [RecoveryFrame] above this continuation
 * and hands it the context and [threadState].
 */
internal fun Continuation<*>.recoveryContextOf(
    context: CoroutineContext,
    threadState: Any?
): RecoveryFrame? {
    // Without stack-frame access there are no callers to walk.
    if (this !is CoroutineStackFrame) return null
    return if (context[RecoveryMarker] != null) {
        val recoveryFrame = findRecoveryFrame(this)
        if (recoveryFrame !== null) {
            // If the marker is present but no frame is found, nothing is restored and null is
            // returned.
            recoveryFrame.restoreThreadContext(context, threadState)
        }
        recoveryFrame
    } else null
}

/**
 * Looks for a [RecoveryFrame] among the callers of [that].
 */
internal tailrec fun findRecoveryFrame(
    that: CoroutineStackFrame
): RecoveryFrame? {
    // The search stops at a g_2 frame without checking its callers.
    if (that is g_2) return null
    val caller = that.callerFrame ?: return null
    if (caller is RecoveryFrame) return caller
    // tailrec turns this into a loop, so deep caller chains don't grow the stack.
    return findRecoveryFrame(caller)
}
