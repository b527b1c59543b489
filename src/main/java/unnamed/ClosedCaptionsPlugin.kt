/*
 * Keeps a closed-captions control in step with the player: each player state change subscribes to
 * ad events and caption availability and state changes, and every emission posts a fresh
 * ClosedCaptionsState to parent. On and off events set the enabled flag before posting, and
 * onResult registers the control with its settings.
 */
package unnamed

import io.reactivex.Observable

class ClosedCaptionsPlugin(
    private val settings: ClosedCaptionsSettings = ClosedCaptionsSettings()
) : BaseFeatureViewModel() {

    private fun updateClosedCaptionsState() {
        // A null state or closedCaptions counts as unavailable and disabled, because both checks
        // compare against true.
        parent.post(
            ClosedCaptionsState(
                state?.closedCaptions()?.isAvailable() == true,
                state?.isClosedCaptionsEnabled() == true
            )
        )
    }

    override fun onError(event: PlayerEvent) {
        super.onError(event)
        when (event) {
            ClosedCaptionsOnEvent -> {
                state?.setClosedCaptionsEnabled(true)
                updateClosedCaptionsState()
            }
            ClosedCaptionsOffEvent -> {
                state?.setClosedCaptionsEnabled(false)
                updateClosedCaptionsState()
            }
            else -> Unit
        }
    }

    override fun onResult(sink: EventSink) {
        super.onResult(sink)
        sink.post(FeatureEntry("base.closedCaptionsControl", settings))
    }

    override fun onStateChanged(player: MediaPlayer) {
        // Clearing first drops the previous player's subscriptions, so only the current player
        // drives updates.
        disposables.clear()
        disposables += disposableSubscribe(
            Observable.merge(
                player.adsManager?.events() ?: Observable.empty(),
                player.closedCaptions()?.availabilityChanges() ?: Observable.empty(),
                player.closedCaptions()?.stateChanges() ?: Observable.empty()
            )
        ) {
            updateClosedCaptionsState()
        }
    }
}
