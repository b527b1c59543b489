package com.evtetec.mvi

import io.reactivex.Observable

/**
 * Turns one intent into the stream of results the view model reduces into view states.
 */
interface ResultFactory<I, R> {
    fun resultFrom(intent: I): Observable<R>
}
