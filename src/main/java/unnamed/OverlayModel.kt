package unnamed

/** The text laid over a lead immersive photo or video: title, subtitle, where and how it is aligned, and its call to action. */
data class OverlayModel(
    val title: String,
    val subtitle: String,
    val position: VerticalPosition,
    val alignment: CardAlignment,
    val ctaText: String? = null,
)
