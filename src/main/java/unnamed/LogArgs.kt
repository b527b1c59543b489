package unnamed

import kotlinx.serialization.Serializable

/** `Creative:log`'s args: the line the creative logs. */
@Serializable
data class LogArgs(val message: String) : MessageArgs
