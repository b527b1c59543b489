/*
 * Holds a continuation's result with optional cancellation callbacks and a cause. It is cancelled
 * exactly when cancelCause is set, and invokeHandlers passes each non-null handler, with the
 * cause, to cont.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.b
import kotlinx.coroutines.c

internal data class CompletedContinuation(
  @JvmField val result: Any?,
  @JvmField val cancelHandler: b? = null,
  @JvmField val onCancellation: ((cause: Throwable, value: Any?, context: CoroutineContext) -> Unit)? = null,
  @JvmField val idempotentResume: Any? = null,
  @JvmField val cancelCause: Throwable? = null
) {
  val cancelled: Boolean get() = cancelCause != null

  fun invokeHandlers(cont: c<*>, cause: Throwable) {
    cancelHandler?.let { cont.n(it, cause) }
    onCancellation?.let { cont.o(it, cause, result) }
  }
}
