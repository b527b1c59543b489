/*
 * Binds a vertical-video component into Compose. `bind` casts the component detail to
 * `Element2.VerticalVideo2` and checks its "video" element. When that element is a `VideoElement`,
 * it builds a playback configuration through `layoutState` and passes it to `renderVideoPlayer`.
 * `renderVideoPlayer` derives loop and ad settings from that configuration and chooses a
 * view-model factory. It then fetches a `PlayerViewModel` keyed by the video element id and
 * exposes it through `LocalPlayerViewModel`. Finally, `playerRenderer` draws the video, and a
 * tracking event fires whenever the video becomes visible.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class AbcVerticalVideoComponentBinder(
  private val viewModelStoreOwner: ViewModelStoreOwner,
  private val factory: ViewModelProvider.Factory,
  private val viewModelFactoryProvider: PlaybackFactory,
  private val layoutState: LayoutState,
  private val playerRenderer: Renderer2,
  private val eventHandler: EventHandler2,
) : ComponentBinder {

  @Composable
  override fun bind(componentModel: Component) {
    // `bind` expects the detail to be a `VerticalVideo2`; any other `Element2` subtype makes this
    // cast throw.
    val detail = componentModel.detail as Element2.VerticalVideo2
    // When the "video" entry is missing or is not a `VideoElement`, nothing is composed.
    if (detail.elements["video"] is VideoElement) {
      val config = layoutState.create(detail)
      val modifier = Modifier.fillMaxSize()
      renderVideoPlayer(
        modifier = modifier,
        config = config,
        componentModel = componentModel,
      )
    }
  }

  @Composable
  internal fun renderVideoPlayer(
    modifier: Modifier,
    config: MediaPlaybackConfiguration,
    componentModel: Component,
  ) {
    // Looping is switched on only when some document attribute is `KeepScreenState.KeepScreenOff`.
    val shouldLoop = config.playbackAttributes.document.any { it is KeepScreenState.KeepScreenOff }
    val muted = config.playbackAttributes.metadata.muted.orFalse()
    // `noAd` mirrors the muted flag, so a muted player is asked to play without ads.
    val params = VideoPlayerParams(
      noAd = muted,
      loop = shouldLoop,
    )
    val videoElement = config.content.rootView as VideoElement
    val playerId = videoElement.id
    // The shared `factory` is used in carousel mode or when the component carries the
    // "style:carousel:vertical-video" tag. Otherwise a page factory is built from
    // `viewModelFactoryProvider`.
    val shouldUseFactory = LocalCarouselMode.current ||
      (componentModel.detail as Element2.VerticalVideo2).tags.contains("style:carousel:vertical-video")
    // The factory is remembered per `playerId` and mode, so it is rebuilt only when either of them
    // changes.
    val playerViewModelFactoryProvider = remember(playerId, shouldUseFactory) {
      if (shouldUseFactory) {
        factory
      } else {
        PageFactory.createFactory(viewModelFactoryProvider)
      }
    }

    // Because the view model is keyed by `playerId`, the owner's store returns the same
    // `PlayerViewModel` for the same video across recompositions. The factory is used only when no
    // instance exists yet for that key.
    val playerViewModel = ViewModelProvider(viewModelStoreOwner, playerViewModelFactoryProvider)[playerId, PlayerViewModel::class.java]

    // Descendants inside the renderer can read the player view model through
    // `LocalPlayerViewModel` without it being passed down.
    CompositionLocalProvider(LocalPlayerViewModel provides playerViewModel) {
      playerRenderer.render(
        modifier = modifier,
        playerViewModel = playerViewModel,
        component = componentModel,
        params = params,
        eventHandler = eventHandler,
      ) {
        // This shadows the outer modifier, so the video always fills the renderer's content slot.
        val modifier = Modifier.fillMaxSize()
        RenderVideo(
          modifier = modifier.onVisibilityChanged(
            callback = remember(componentModel, this@AbcVerticalVideoComponentBinder) {
              { visible: Boolean ->
                // Report the event only when the player becomes visible
                if (visible) {
                  // The callback is remembered per component and binder, so recomposition does not
                  // replace it.
                  EventTracker.track(componentModel, eventHandler, "vertical_video_event")
                }
              }
            },
          ),
          config = config,
          playerViewModel = playerViewModel,
          isSound = false,
        )
      }
    }
  }
}
