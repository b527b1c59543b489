package unnamed

import com.evtetec.api.unison.raw.HexColor

/** A badge embedded in a card or standing as a badge component: its kind, icon name, title and tint. */
data class Icon2(
    val type: String?,
    val icon: String?,
    val title: String?,
    val tintColor: HexColor?,
) : EmbeddedModel
