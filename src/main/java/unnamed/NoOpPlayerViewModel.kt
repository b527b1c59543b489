package unnamed

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The inline player's view model when no card provides one ([LocalPlayerViewModel]'s default):
 * `AtomicViewRenderer` draws no video for it. It has no player: its state stays the initial one,
 * it emits nothing and ignores what it is told.
 */
object NoOpPlayerViewModel : EventSink4 {
    override val events: SharedFlow<PlayerEvent2> = MutableSharedFlow<PlayerEvent2>().asSharedFlow()
    override val adProgress: StateFlow<Int> = MutableStateFlow(0).asStateFlow()
    override val progress: StateFlow<Int> = MutableStateFlow(0).asStateFlow()
    override val currentContentId: String? = null
    override val state: StateFlow<PlayerViewState> = MutableStateFlow(PlayerViewState()).asStateFlow()

    override fun currentState(): PlayerViewState = state.value

    override fun postEvent(event: PlayerEvent2) = Unit

    override fun setAspectRatioMaxLimit(limit: AspectRatioMaxLimit) = Unit

    override fun attachView(view: View) = Unit

    override fun onAction(action: PlayerAction) = Unit

    override fun bindPlayer(surface: SurfaceView?, view: View?, group: ViewGroup?) = Unit
}
