package com.evtetec.mvi.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * An [AndroidMviView] drawn by Compose: [render] swaps the state that [Content] shows, and the
 * composables report the user's actions through [perform].
 */
abstract class AndroidComposeMviView<I : Any, S>(
    initialViewState: S,
    private val exceptionHandler: (Throwable) -> Unit,
) : AndroidMviView<I, S> {

    private val intents = PublishSubject.create<I>()
    private val state = mutableStateOf(initialViewState)

    open val theme: @Composable (content: @Composable () -> Unit) -> Unit = { content -> content() }

    @Composable
    abstract fun View(viewState: S)

    @Composable
    fun Content() {
        theme { View(state.value) }
    }

    override fun intents(): Observable<I> = intents.hide()

    override fun render(viewState: S) {
        state.value = viewState
    }

    /**
     * A failure of a subscriber goes to the exception handler instead of the composition.
     */
    protected fun perform(intent: I) {
        try {
            intents.onNext(intent)
        } catch (e: Exception) {
            exceptionHandler(e)
        }
    }
}
