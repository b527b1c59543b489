package unnamed

/** The lead immersive component with a photo: the image at its ratio, full width or not, under its overlay. */
data class LeadImmersivePhotoModel @JvmOverloads constructor(
    val aspectRatio: AspectRatio.Preset,
    override val content: ComponentContent,
    override val id: String,
    val fullWidth: Boolean,
    val overlay: OverlayModel,
    val imageUrl: String?,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder
