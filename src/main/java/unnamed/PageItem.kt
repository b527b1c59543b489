package unnamed

/**
 * A settings row that opens another settings page ([page]; `ContentType4.Page`). Written from its
 * one maker, `ComponentMapper2.parseComponent`.
 */
data class PageItem @JvmOverloads constructor(
    val type: ContentType4,
    override val id: String,
    override val title: String,
    val subTitle: String?,
    val page: Page?,
    /** The key of the chosen option the row shows as its subtitle (`SettingsItemDelegate`); this version's content gives none. */
    val selectedKey: String? = null
) : LabeledContent(title, subTitle)
