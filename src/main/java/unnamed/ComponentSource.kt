package unnamed

import io.reactivex.Observable

/** The stream of a screen's components; OverflowDetailFactory asks only whether it is empty. */
interface ComponentSource {
    fun getObservable(): Observable<*>
}
