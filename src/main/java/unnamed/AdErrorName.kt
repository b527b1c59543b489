package unnamed

/**
 * The name of an ad's playback error (AdErrorData.errorName): the QoE models' AdErrorData takes the
 * playback error type there.
 */
typealias AdErrorName = com.jalnovo.sdk.pqoe.models.QoePlaybackError
