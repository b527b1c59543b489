package unnamed

/**
 * A section of a layout as the app shows it, mapped from the content API's (SectionMapperKt):
 * where its content comes from, the live updates it listens to, its toolbar, how its content is
 * laid out, and its tags.
 */
data class Section(
    val id: String,
    val title: String,
    val dataSource: DataSource4,
    val updates: List<FastcastMessage>,
    val toolbar: Toolbar,
    val contentConfiguration: PrismContentConfiguration?,
    val tags: List<String>,
) {
    /** The section's action bar: its items in the API's order. */
    data class Toolbar(val items: List<Item>) {

        /** An action bar item: the API's common fields and what the kind of item offers. */
        sealed class Item {
            abstract val id: String
            abstract val target: String?
            abstract val gravity: String?
            abstract val type: String?
            abstract val icon: String?
            abstract val title: String?

            data class Filter(
                override val id: String, override val target: String?, override val gravity: String?,
                override val type: String?, override val icon: String?, override val title: String?,
                val filters: List<SearchFilter>,
            ) : Item()

            data class ViewOption(
                override val id: String, override val target: String?, override val gravity: String?,
                override val type: String?, override val icon: String?, override val title: String?,
                val viewOptions: List<FeedLead>,
            ) : Item()

            data class Sort(
                override val id: String, override val target: String?, override val gravity: String?,
                override val type: String?, override val icon: String?, override val title: String?,
                val sort: SortConfiguration,
            ) : Item()

            data class DisplayOption(
                override val id: String, override val target: String?, override val gravity: String?,
                override val type: String?, override val icon: String?, override val title: String?,
                val displayOption: ItemsProvider,
            ) : Item()

            data class Direct(
                override val id: String, override val target: String?, override val gravity: String?,
                override val type: String?, override val icon: String?, override val title: String?,
                val action: Actions2,
            ) : Item()
        }
    }
}
