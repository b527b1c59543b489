package unnamed

/**
 * Every field has a default, so a no-argument instance places the icon left.
 */
internal data class BadgeContentConfiguration(
    val icon: AgeGatingScreenConfiguration = DefaultConfig.defaultConfig,
    val text: AgeGatingTextConfiguration = DefaultTextConfig.defaultConfig,
    val iconPlacement: IconPlacement = IconPlacement.LEFT,
)
