package unnamed

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The player's state holder that its plugins ([LoadListener]) are handed: its state, events and
 * progress, and what it is told (events, actions, the views it binds). [PlayerViewModel]'s form.
 */
interface EventSink4 {
    val events: SharedFlow<PlayerEvent2>
    val adProgress: StateFlow<Int>
    val progress: StateFlow<Int>
    val currentContentId: String?
    val state: StateFlow<PlayerViewState>

    fun currentState(): PlayerViewState

    fun postEvent(event: PlayerEvent2)

    /** Limits the ratio the player shows the video at (the content's own ratio, when it asks for one). */
    fun setAspectRatioMaxLimit(limit: AspectRatioMaxLimit)

    fun attachView(view: View)

    fun onAction(action: PlayerAction)

    /** Binds the player to its surface and views; nulls unbind it (the surface does so when it leaves). */
    fun bindPlayer(surface: SurfaceView?, view: View?, group: ViewGroup?)
}
