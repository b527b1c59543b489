package unnamed

import android.net.Uri

/**
 * Models a weather module component.
 *
 * @property timePeriod The time period shown, hourly by default.
 * @property tapAction Optional [Uri] of the tap action.
 */
data class AbcWeatherModuleComponentDetail(
    val timePeriod: TimePeriod = TimePeriod.HOURLY,
    val tapAction: Uri? = null,
    val inline: Actions.InlineAction? = null,
    override val content: ComponentContent,
    override val tags: List<Any> = emptyList(),
    override val id: String,
    override val context: Map<String, Any?> = emptyMap(),
    override val updates: FastcastMessage? = null
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder
