/*
 * Holds player state and fans player events out to a set of plugins, exposing state, progress and
 * ad progress as flows. Construction registers the view model with each plugin through onResult.
 * postEvent passes an event to each plugin's onError, logs it, and emits it on a shared flow.
 * onCleared calls onComplete on each plugin. Actions change the local flows, while attaching and
 * binding views go to the controller.
 */
package unnamed

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlayerViewModel(
  private val controller: EventBus3,
  private val contentSource: MediaPlayerFeatureViewModel,
  extraPlugins: Set<LoadListener>,
  initialState: PlayerViewState = PlayerViewState(),
  private val analytics: AnalyticsLogger2,
  private val isEnabled: Boolean = false
) : ViewModel(), EventSink4 {

  override val events get() = eventFlow.asSharedFlow()
  override val adProgress get() = adProgressFlow
  override val progress get() = progressFlow
  override val currentContentId get() = contentSource.currentContentId
  override val playbackState get() = controller.playbackState
  override fun currentState() = stateFlow.value

  override val state: StateFlow<PlayerViewState> get() = stateFlow

  private val stateFlow = MutableStateFlow(initialState)
  private val eventFlow = MutableSharedFlow<PlayerEvent2>()
  private val progressFlow = MutableStateFlow(0)
  private val adProgressFlow = MutableStateFlow(-1)

  /**
   * Because this is a set, a plugin in extraPlugins that equals contentSource or controller is
   * kept only once, so it gets each callback once.
   */
  val plugins = setOf(contentSource, controller) + extraPlugins

  /**
   * Initializers run in declaration order, so the flows and plugins already exist when each plugin
   * receives onResult.
   */
  init {
    plugins.forEach { it.onResult(this) }
  }

  /**
   * Forwards the event to all plugins, logs it and emits it on [events].
   */
  override fun postEvent(event: PlayerEvent2) {
    plugins.forEach {
      it.onError(event)
    }
    analytics.log(this, LogCategory2.VIDEO, event)
    // The shared flow is built with no replay or buffer, so an event posted while nothing collects
    // is lost. The launch keeps postEvent from suspending while collectors receive the event.
    viewModelScope.launch {
      eventFlow.emit(event)
    }
  }

  override fun attachView(view: View) {
    controller.attach(view)
  }

  override fun onAction(action: PlayerAction) {
    // Only these three action types are handled; any other action reaches Unreachable.fail().
    when (action) {
      is SeekAction -> stateFlow.update { action.reduce(it) }
      is ProgressAction -> progressFlow.value = action.progress
      is AdProgressStateModifier -> adProgressFlow.value = action.progress
      else -> Unreachable.fail()
    }
  }

  override fun onCleared() {
    plugins.forEach { it.onComplete() }
    super.onCleared()
  }

  fun notifyPlugins(bus: EventBus, route: PlayerCommand.LoadContent) {
    // The list that onEach returns is discarded; only the configure calls on RouteConfigurer
    // plugins matter.
    plugins.filterIsInstance<RouteConfigurer>().onEach { it.configure(bus, route) }
  }

  override fun bindPlayer(
    surface: SurfaceView,
    view: View,
    group: ViewGroup,
  ) {
    analytics.log(this, LogCategory2.VIDEO, "Bind Player")
    controller.bind(surface, view, group)
  }

  companion object;
}
