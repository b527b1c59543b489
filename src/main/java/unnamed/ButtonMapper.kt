package unnamed

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.practical.ButtonComponentModel
import android.net.Uri

/** Maps the feed's raw buttons to the card model's button and button component. */
object ButtonMapper {

    /** The button's fields as given; its action only when the raw action names a target. */
    @JvmStatic
    fun toButtonModel(button: ButtonComponentModel): CardButton2 {
        val target = button.action?.action?.takeUnless { it.isBlank() }
        return CardButton2(
            id = button.id,
            icon = button.icon,
            title = button.title,
            action = target?.let { ComponentAction.Action(button.action?.title, Uri.parse(it)) },
            accessibilityTitle = button.accessibilityTitle,
            iconPlacement = button.iconPlacement,
        )
    }

    /**
     * A button component. It keeps the server id when there is one, else the data's hash followed
     * by the index; it is aligned as its icon placement names (start, center or end, in any case),
     * at the start otherwise, and shown at the ratio its data gives, if that parses.
     */
    @JvmStatic
    fun buttonSection(button: ButtonComponentModel, idx: Int, updates: Updates?): FeedLead {
        val id = button.id ?: ("" + button.hashCode() + idx)
        val alignment = Alignment.entries.firstOrNull { it.name.equals(button.iconPlacement, ignoreCase = true) }
            ?: Alignment.START
        val component = AdaptiveCardModel.Element2.ButtonComponent2(
            id = id,
            button = toButtonModel(button),
            accessibilityTitle = button.accessibilityTitle,
            updates = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null),
            alignment = alignment,
            aspectRatio = button.aspectRatio?.let { ValueParsers.parseAspectRatio(it) },
        )
        return FeedLead.StandardLead(component)
    }
}
