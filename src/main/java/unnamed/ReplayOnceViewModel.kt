/*
 * A view model that is its own observable source: subscribe picks a source by first subscription,
 * and emitOrComplete completes the observer or passes the value to emitValue for synchronous
 * delivery.
 */
package unnamed

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Emits [firstSource] to the first subscriber and [secondSource] to every later one;
 * a missing source completes the subscriber right away.
 */
class ReplayOnceViewModel(
    private val firstSource: ActionEvent? = null,
    private val secondSource: ActionEvent? = null
) :
    ViewModel(),
    ObservableSource<Any?> {
    /**
     * Starts true; only the first successful compareAndSet flips it, so exactly one subscriber
     * gets firstSource, even under concurrent subscription.
     */
    private val subscribedOnce: AtomicBoolean = AtomicBoolean(true)

    fun emitValue(observer: Observer<in Any?>, value: Any) {
        val disposable = ObservableScalarXMap.ScalarDisposable(observer, value)
        // onSubscribe comes before run so the observer holds the disposable before receiving the
        // value.
        observer.onSubscribe(disposable)
        disposable.run()
    }

    fun emitOrComplete(observer: Observer<in Any?>, value: Any?) {
        when (value) {
            null -> ViewModelObservables.complete(observer)
            else -> emitValue(observer, value)
        }
    }

    override fun subscribe(observer: Observer<in Any?>) {
        if (subscribedOnce.compareAndSet(true, false)) {
            emitOrComplete(observer, firstSource)
        } else {
            emitOrComplete(observer, secondSource)
        }
    }

    fun asObservable(): Observable<Any?> =
        ViewModelObservables.mergeSources(this)
}
