/*
 * Packages an owner, context and holder as a no-argument function that hands all three to
 * ReceiverOwner.runDeferred when invoked.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class DeferredInvoke(
    val owner: ReceiverOwner,
    val context: DeferredContext,
    val holder: Ref.ObjectRef<*>,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return ReceiverOwner.runDeferred(owner, context, holder)
    }
}
