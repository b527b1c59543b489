package unnamed

/**
 * The button of a button component, or one embedded in a card: its icon and title, the action a
 * tap opens, the text read out for it and where its icon sits.
 */
data class CardButton2(
    val id: String?,
    val icon: String?,
    val title: String?,
    val action: ComponentAction.Action?,
    val accessibilityTitle: String?,
    val iconPlacement: String?,
) : EmbeddedModel
