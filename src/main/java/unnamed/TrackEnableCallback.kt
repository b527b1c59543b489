/*
 * Handles the remote reply to a track change: turns captions on with the selector's subtitle
 * language, or off, then publishes the new enabled state.
 */
package unnamed

class TrackEnableCallback(private val enabled: Boolean, private val selector: TrackSelector2) :
    ResultListener<ResultHolder> {

    override fun onResult(result: ResultHolder) {
        handleResult(result as Metrics.RemoteMediaResult)
    }

    fun handleResult(result: Metrics.RemoteMediaResult) {

        if (enabled) {
            selector.castController.setCaptions(true, selector.getSubtitleLanguage())
        } else {
            selector.castController.setCaptions(false)
        }

        selector.enabledSubject.onNext(enabled)
    }
}
