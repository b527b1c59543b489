package unnamed

/**
 * Object that encapsulates the current client personalization state
 */
sealed class PersonalizationState {

    // State object for when the personalization experience generation starts
    data class PersonalizationStart(
        val action: ContentAction2,
        val actionLifecycle: LoadState = LoadState.Loading,
    ) : PersonalizationState()

    // State object for when the personalization experience generation succeeds
    data class PersonalizationSuccess(
        val source: FeedLead,
        val action: ContentAction2,
        val actionLifecycle: LoadState = LoadState.Success,
    ) : PersonalizationState()

    // State object for when the personalization experience generation errors
    data class PersonalizationError(
        val action: ContentAction2,
        val actionLifecycle: LoadState = LoadState.Failure(),
    ) : PersonalizationState()

    // State object for when the personalization experience generation gets cancelled
    data class PersonalizationCancelled(
        val action: ContentAction2,
        val actionLifecycle: LoadState = LoadState.Idle,
    ) : PersonalizationState()

    // Sealed class used to hold several types of failures on personalization
    sealed class PersonalizationFailure : PersonalizationState() {

        // Type of failure. Represents a generic failure
        data object Generic : PersonalizationState.PersonalizationFailure()

        // Type of failure. Represents a failure due no connection being available.
        data object Offline : PersonalizationState.PersonalizationFailure()
    }
}
