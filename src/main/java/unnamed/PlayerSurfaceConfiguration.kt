/*
 * Configures a player surface's aspect ratio, cropping, and optional child views.
 */
package unnamed

public data class PlayerSurfaceConfiguration(
  val aspectRatio: Float = 16.0f / 9.0f,
  val enableCrop: Boolean = false,
  val createAdViewGroup: Boolean = true,
  val createSubtitleView: Boolean = true
)
