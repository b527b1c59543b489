package unnamed

/** An election module's header: its primary and secondary paragraphs, its actions and the tooltip's paragraphs. */
data class CallToAction(
    val primaryText: ParagraphModel?,
    val secondaryText: ParagraphModel?,
    val actions: List<Actions2>,
    val tooltip: List<ParagraphModel>?,
)
