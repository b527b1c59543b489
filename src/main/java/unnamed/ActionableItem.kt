package unnamed

/**
 * A settings row whose tap runs an action of the app (`ContentType4.Actionable`). Written from its
 * one maker, `ComponentMapper2.parseComponent`.
 */
data class ActionableItem(
    override val id: String,
    override val title: String,
    val subTitle: String?
) : LabeledContent(title, subTitle)
