package com.jalnovo.sdk.error

import io.reactivex.subjects.PublishSubject

/**
 * Generic/Static error dispatcher. Useful for sending errors to a single location.
 * Just push errors to ErrorDispatcher.errorSubject.onNext(someError)
 */
abstract class ErrorDispatcher {
    companion object {
        /**
         * A PublishSubject replays nothing, so subscribers only see errors dispatched after they
         * subscribe.
         */
        val errorSubject = PublishSubject.create<Throwable>()
        fun dispatchError(t: Throwable) {
            errorSubject.onNext(t)
        }
    }
}
