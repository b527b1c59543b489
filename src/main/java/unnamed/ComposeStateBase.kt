package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import io.reactivex.Observable

/**
 * Base of a screen's view drawn by Compose for an MVI cycle: it keeps the last view state the
 * cycle saved and renders it through [renderItem] inside [renderContent]. The view's own intents
 * reach the cycle as one of its external sources (EventMergingViewState.mergeStreams), so
 * [updates] adds none.
 */
abstract class ComposeStateBase(initialState: EventPayload2?) : ComposeHost, ModelRepository<EventPayload2> {
    private val state = mutableStateOf(initialState)

    @Composable
    abstract fun renderContent(content: @Composable () -> Unit)

    @Composable
    abstract fun renderItem(item: EventPayload2)

    /** The views this view renders inside its own; they stop with it. */
    open fun childViews(): List<ComposeStateBase> = emptyList()

    @Composable
    override fun render() {
        val current = state.value
        renderContent {
            if (current != null) renderItem(current)
        }
    }

    override fun save(state: EventPayload2) {
        this.state.value = state
    }

    override fun updates(): Observable<MviAction> = Observable.never()

    override fun stop() {
        childViews().forEach { it.stop() }
    }
}
