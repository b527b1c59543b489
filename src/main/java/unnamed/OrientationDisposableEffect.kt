/*
 * Tears down a player effect in a fixed order. It logs the disposal, then may autoplay if the
 * orientation is unchanged, then clears the key's flag in the video store. After that it releases
 * the player unless the keep-alive flag is on, disposes the collected RxJava subscriptions, and
 * finally disables the orientation listener when the player is visible.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState
import io.reactivex.disposables.CompositeDisposable

class OrientationDisposableEffect(
    private val binder: VideoComposePlayerComponentBinder,
    private val key: String,
    private val orientation: Int,
    private val feedLead: FeedLead,
    private val config: ComposeVideoPlayerConfig,
    private val sink: EventSink,
    private val disposables: CompositeDisposable,
    private val orientationState: MutableIntState
) : DisposableEffectResult {
    override fun dispose() {
        VideoComposePlayerComponentBinder.logEventStatic(binder, "onDispose", key, "")
        val currentOrientation = VideoComposePlayerComponentBinder.readIntValue(orientationState)
        // Autoplay is only considered when the live orientation reading equals the value this
        // effect was created with.
        if (currentOrientation == orientation) {
            // LegacyVideoBinder instances never autoplay from this path.
            val legacyPath = (binder is LegacyVideoBinder)
            if (!legacyPath && VideoComposePlayerComponentBinder.canShowPlayer(binder, feedLead)) {
                VideoComposePlayerComponentBinder.autoplayIfNeeded(binder, feedLead, binder.videoStore, config, sink.playerState.session.snapshot, sink)
            }
        }
        binder.videoStore.setFlag(key, false)
        val shouldKeepAlive = binder.featureFlags.enabled
        // When the keep-alive flag is enabled, no release is dispatched and the player outlives
        // this effect.
        if (!shouldKeepAlive) {
            sink.dispatch(PlayerCommand.Release())
        }
        disposables.dispose()
        val visible = binder.isPlayerVisible(feedLead.detail)
        if (visible) {
            binder.orientationEventListener?.disable()
        }
    }
}
