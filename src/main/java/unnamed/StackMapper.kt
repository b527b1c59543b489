package unnamed

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.practical.Stack

/** Maps a raw stack component to the card model's stack. */
object StackMapper {

    /**
     * A stack of its children's leads, laid out along the axis and at the alignment the data
     * names (case and separators ignored; vertical and left otherwise). Each child is mapped with
     * the stack's index and the forced section tags as its tags; children that map to nothing are
     * left out. The id is the data's hash followed by the index.
     */
    @JvmStatic
    fun stackSection(
        stack: Stack,
        idx: Int,
        col: PrismItemWidth?,
        sectionSpitter: Function3<Any?, Any?, Any?, Any?>?,
        stateKey: String?,
        updates: Updates?,
        tags: List<String>,
        forcedSectionTags: List<String>,
        data: Map<String, String>,
    ): FeedLead {
        val children = stack.content.flatMap { content ->
            ComponentMapper.childSequence(col, sectionSpitter, stateKey, idx, forcedSectionTags, content.component)
                .toList()
        }
        val content = StackContent(
            axis = Orientation3.entries.firstOrNull { sameName(it.name, stack.axis) } ?: Orientation3.VERTICAL,
            alignment = PopupPosition.entries.firstOrNull { sameName(it.name, stack.alignment) } ?: PopupPosition.LEFT,
            placeableContent = children.filterNotNull().map { LayoutItem(LayoutItem.StackChildKind.ComponentKind(it as FeedLead)) },
        )
        val component = AdaptiveCardModel.Element2.Stack2(
            id = "" + stack.hashCode() + idx,
            tags = tags,
            stack = content,
            context = data,
            updates = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null),
        )
        return FeedLead.StandardLead(component)
    }

    private fun sameName(name: String, value: String?): Boolean =
        value != null && name.replace("_", "").equals(value.replace("_", "").replace("-", ""), ignoreCase = true)
}
