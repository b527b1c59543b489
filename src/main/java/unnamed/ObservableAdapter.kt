package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Hands an Observable on where an ObservableSource is asked for.
 */
object ObservableAdapter {
    @JvmStatic
    fun <T : Any> adapt(observable: Observable<T>): ObservableSource<T> = observable
}
