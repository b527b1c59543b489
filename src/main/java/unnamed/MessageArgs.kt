package unnamed

import kotlinx.serialization.Serializable

/** The `args` of the SIMID messages that carry them. */
sealed interface MessageArgs {
    /** `Player:adStopped`: why the ad stopped. */
    @Serializable
    data class AdStoppedArgs(val code: AdStoppedCode) : MessageArgs

    /** `Player:fatalError` and `Creative:fatalError`: the error's code and text. */
    @Serializable
    data class ErrorArgs(val errorCode: kotlin.UShort, val errorMessage: String) : MessageArgs

    /** `Creative:reportTracking`: the tracking uris the creative asks the player to fire. */
    @Serializable
    data class ReportTrackingArgs(val trackingUris: List<String>) : MessageArgs

    /** `reject`: the error the creative refuses with. */
    @Serializable
    data class RejectArgs(val error: Error) : MessageArgs {
        @Serializable
        data class Error(val code: kotlin.UShort, val message: String)
    }
}
