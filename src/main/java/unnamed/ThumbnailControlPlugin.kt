/*
 * Decides whether the thumbnail is enabled by keeping visibility directives keyed by feature and
 * pushing their combined result to the parent. Player states other than buffering and seeking set
 * or clear the default key. A FeatureDefaultEvent sets or clears any key, and an unbound player
 * restores FORCE_SHOW. Every change goes through putFlag, which updates the map and then syncs,
 * and the sync writes nothing when the parent already holds the same value.
 */
package unnamed

import io.reactivex.rxkotlin.plusAssign

public class ThumbnailControlPlugin(
  private val showOverPip: Boolean = false,
  private val uri: String? = null,
) : BaseFeatureViewModel() {
  /**
   * Seeded with FORCE_SHOW under the default key only when showOverPip is true.
   */
  private val plugins: MutableMap<String, PipVisibility> = if (showOverPip) mutableMapOf("feature key default" to PipVisibility.FORCE_SHOW) else mutableMapOf()

  override fun onStateChanged(dependency: MediaPlayer2) {
    disposables += dependency.states()
      .startWith(dependency.currentState())
      .filter { isNotBuffering(it) }
      .subscribeObservable {
        onPlayerStateChanged(it)
      }
  }

  /**
   * UNKNOWN or READY puts FORCE_SHOW, and any other state that passes the filter clears the
   * default key.
   */
  private fun onPlayerStateChanged(playerState: PlaybackState3) = if (playerState == PlaybackState3.UNKNOWN || playerState == PlaybackState3.READY) {
    putFlag("feature key default", PipVisibility.FORCE_SHOW)
  } else {
    putFlag("feature key default", null)
  }

  private fun isNotBuffering(playbackState: PlaybackState3): Boolean = playbackState != PlaybackState3.BUFFERING && playbackState != PlaybackState3.SEEKING

  override fun onResult(sink: EventSink4) {
    super.onResult(sink)
    sink.put(FeatureEntry("base.thumbnailControl", ModifierContext(showOverPip, uri)))
  }

  override fun onError(event: PlayerEvent2) {
    super.onError(event)

    when (event) {
      is FeatureDefaultEvent -> {
        putFlag(event.key, event.value)
      }
      is PlayerCommand.PlayerUnbound -> {
        putFlag("feature key default", PipVisibility.FORCE_SHOW)
      }
      else -> {}
    }
  }

  private fun putFlag(key: String, value: PipVisibility?) {
    if (value != null) {
      plugins[key] = value
    } else if (plugins.containsKey(key)) {
      plugins.remove(key)
    }
    syncControlState()
  }

  private fun syncControlState() {
    val existingPips = plugins.values
    val hidePip = existingPips.any { it == PipVisibility.FORCE_HIDE }
    // A hide directive takes precedence over any show directive
    val featurePresent = !hidePip && existingPips.any { it == PipVisibility.FORCE_SHOW }

    val existingModifier = ModifierUtils.find(parent.snapshot())
    // For example, a map of FORCE_SHOW and FORCE_HIDE gives false, and if the found modifier
    // already reports false, nothing is put.
    if (existingModifier != null && existingModifier.isThumbnailEnabled() == featurePresent) {
      return
    }
    parent.put(ThumbnailEnabledModifier(featurePresent))
  }
}
