/*
 * Describes an inline ambient media component inside an adaptive card. It holds layout,
 * call-to-action and playback settings. It fulfils the base component and content holder
 * contracts, with tags and context defaulting to empty and updates to null.
 */
package unnamed

import android.net.Uri

data class InlineAmbientComponentDetail(
  val mediatRatio: AspectRatio,
  override val content: ComponentContent,
  override val id: String,
  val isEdgeToEdge: Boolean,
  val ctaButtonUri: Uri?,
  val ctaButtonText: String,
  private val inlinePlayable: Boolean,
  val loopVideo: Boolean,
  val inlineAutoplay: Boolean,
  private val tapToPlayInline: Boolean,
  val noAds: Boolean,
  override val tags: List<Any> = emptyList(),
  override val context: Map<String, Any> = emptyMap(),
  override val updates: FastcastMessage? = null,
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder {

  /**
   * Follows the generated data-class format, including both private flags, except that the printed
   * name carries an Abc prefix.
   */
  override fun toString(): String =
    "AbcInlineAmbientComponentDetail(mediatRatio=" + mediatRatio + ", content=" + content + ", id=" + id +
      ", isEdgeToEdge=" + isEdgeToEdge + ", ctaButtonUri=" + ctaButtonUri + ", ctaButtonText=" + ctaButtonText +
      ", inlinePlayable=" + inlinePlayable + ", loopVideo=" + loopVideo + ", inlineAutoplay=" + inlineAutoplay +
      ", tapToPlayInline=" + tapToPlayInline + ", noAds=" + noAds + ", tags=" + tags + ", context=" + context +
      ", updates=" + updates + ")"
}
