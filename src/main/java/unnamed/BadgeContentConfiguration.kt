/*
 * Groups a badge's icon, label and icon placement, with placement defaulting to the left.
 */
package unnamed

data class BadgeContentConfiguration(
    val icon: IconConfiguration = DefaultConfig.defaultConfig,
    val text: ErrorLabel = DefaultConfig.labels,
    val iconPlacement: PopupPosition = PopupPosition.LEFT,
)
