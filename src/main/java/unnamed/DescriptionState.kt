package unnamed

/** A body's expandable behaviour: the text starts collapsed to maxLines lines until expanded. */
data class DescriptionState(
    val isCollapsed: Boolean,
    val maxLines: Int,
) : AdaptiveCardModel.Element2.Body2.Marker
