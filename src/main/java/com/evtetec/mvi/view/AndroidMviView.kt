package com.evtetec.mvi.view

import io.reactivex.Observable

/**
 * A screen's view: it emits the user's intents and renders the view states it is given.
 */
interface AndroidMviView<I, S> {
    fun intents(): Observable<I>

    fun render(viewState: S)
}
