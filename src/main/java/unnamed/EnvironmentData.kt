package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the data class for the environment metadata.
 *
 * @property fullscreen whether the player is fullscreen
 * @property fullscreenAllowed whether the player is allowed to go to fullscreen
 * @property variableDurationAllowed whether a variable duration is allowed
 * @property skippableState the skippable state
 * @property version component version
 * @property userAgent user agent string
 * @property navigationSupport the navigation support of the player
 * @property closeButtonSupport the close button support of the player
 */
@Serializable
@SerialName("com.evtetec.dxc.simid.EnvironmentData")
data class EnvironmentData(
    val fullscreen: Boolean,
    val fullscreenAllowed: Boolean,
    val variableDurationAllowed: Boolean,
    val skippableState: SkippableState,
    val version: String,
    val userAgent: String?,
    val navigationSupport: NavigationSupport,
    val closeButtonSupport: CloseButtonSupport,
)
