/*
 * Returns the coroutine suspended marker, the sentinel value a suspending function returns to
 * signal that it has suspended.
 */
package unnamed;

public abstract class SuspendingUtils extends SuspendIntrinsics {
    public static Object suspendedMarker() {
        return CoroutineMarker.COROUTINE_SUSPENDED;
    }
}
