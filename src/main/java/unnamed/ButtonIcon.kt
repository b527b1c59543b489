package unnamed

/**
 * A button node: its clickable box, its label, and an optional icon on the side [iconPlacement]
 * names. Written from its makers (`ButtonDefaults2`, `DefaultAlertsConfigurationProvider`: box,
 * label, icon, placement, the last two defaulted) and [renderButtonIcon].
 */
data class ButtonIcon(
    val button: Box,
    val title: ErrorLabel,
    val iconConfig: IconConfiguration? = null,
    val iconPlacement: PopupPosition = PopupPosition.LEFT,
) : ComponentNode {
    /**
     * The compiled form of the defaulted constructor, as the Java makers call it: bit i of [mask]
     * takes the default of the i-th parameter.
     */
    constructor(
        button: Box, title: ErrorLabel, iconConfig: IconConfiguration?, iconPlacement: PopupPosition?,
        mask: Int, marker: Any?,
    ) : this(
        button,
        title,
        if (mask and 4 != 0) null else iconConfig,
        if (mask and 8 != 0) PopupPosition.LEFT else iconPlacement!!,
    )
}
