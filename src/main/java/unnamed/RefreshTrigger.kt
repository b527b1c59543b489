package unnamed

import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * Starts [refresh] on [scheduler] when reset: once it has completed, later resets start nothing;
 * a failed refresh is tried again at the next reset.
 */
class RefreshTrigger(refresh: () -> Completable, private val scheduler: Scheduler) {
    private val once = OnceCompletable(true, refresh)

    fun reset() {
        once.complete().subscribeOn(scheduler).subscribe({}, {})
    }
}
