package unnamed

import io.reactivex.ObservableEmitter

/** Emits [value] unless the subscriber has already gone (disposed). */
fun <T : Any> ObservableEmitter<T>.nextIfActive(value: T) {
    if (!isDisposed) onNext(value)
}
