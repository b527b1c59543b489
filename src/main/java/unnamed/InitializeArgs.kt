package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** `Player:init`'s args: the player's environment, the creative's data and its format. */
@Serializable
data class InitializeArgs(
    val environmentData: EnvironmentData,
    val creativeData: JsonObject,
    val format: String,
) : MessageArgs
