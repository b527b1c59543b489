package unnamed

import io.reactivex.Observable

/**
 * The events on which a layout refreshes on demand (EntityLayoutDependencies.onDemandRefreshTrigger).
 */
fun interface TabStyle {
    fun observe(): Observable<*>
}
