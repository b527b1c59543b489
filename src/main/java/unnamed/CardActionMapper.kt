package unnamed

import com.evtetec.api.unison.raw.Actions as RawActions

/** A raw card's actions as the card model's. */
object CardActionMapper {

    /** The tap, inline actions and menu entries of actions, each with its link, title and icon. */
    @JvmStatic
    fun toCardAction(actions: RawActions): Actions2 =
        Actions2(
            tap = actions.tap?.let { Actions.TapAction(it.action, it.title) },
            inline = actions.inline?.map { Actions.InlineAction(it.title, it.action, it.icon) },
            overflowMenu = actions.menu?.map { Actions.OverflowAction(it.title, it.action, it.icon) },
        )
}
