@file:JvmName("DirectItemActions")

package unnamed

import com.evtetec.api.unison.entity.layout.EntityLayout

/** A direct action bar item's action: tapping it opens its target under its title. */
fun toAction(item: EntityLayout.Section.ActionBar.Item.DirectItem): Actions2 =
    Actions2(tap = Actions.TapAction(item.target, item.title), type = item.type, icon = item.icon)
