package unnamed

import android.net.Uri

/** The lead immersive component with a video: the player at its ratio under its overlay, its poster image and call to action, and how it plays. */
data class VideoComponentData @JvmOverloads constructor(
    val overlay: OverlayModel,
    val mediaRatio: AspectRatio.Preset,
    override val content: ComponentContent,
    override val id: String,
    val isEdgeToEdge: Boolean,
    val imageUrl: String?,
    val ctaButtonUri: Uri?,
    val loopVideo: Boolean,
    val inlinePlayable: Boolean,
    val inlineAutoplay: Boolean,
    val tapToPlayInline: Boolean,
    val noAds: Boolean,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder
