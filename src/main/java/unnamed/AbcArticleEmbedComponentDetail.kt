/*
 * Holds data for an embedded article component: content, a Uri opened on tap, aspect ratio and
 * style, plus optional tags, title override, context and updates.
 */
package unnamed

import android.net.Uri

internal data class AbcArticleEmbedComponentDetail(
    override val id: String,
    override val content: ComponentContent,
    val tapAction: Uri,
    val aspectRatio: AspectRatio,
    val style: String,
    override val tags: List<String> = emptyList(),
    val overrideTitle: String? = null,
    override val context: Map<String, String?> = MapUtils2.emptyMap(),
    override val updates: FastcastMessage? = null
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder {

}
