package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Rx helpers as their Java callers call them (written from the callers; the calls are Kotlin's
 * defaulted form: the value, the scheduler, the mask of the defaulted arguments and a marker).
 */
object ObservableUtils {
    /** Subscribes [source] on [scheduler]; defaulted (bit 0 of [mask]), on the app's io scheduler. */
    @JvmStatic
    fun <T : Any> applyDefaults(source: Observable<T>, scheduler: Scheduler?, mask: Int, marker: Any?): Observable<T> =
        source.subscribeOn(if (mask and 1 != 0) SchedulerProvider.io() else checkNotNull(scheduler))
}
