package unnamed

import kotlinx.serialization.Serializable

/** Who draws an interactive creative's close button; here the player does. */
@Serializable
enum class CloseButtonSupport {
    PlayerHandles
}
