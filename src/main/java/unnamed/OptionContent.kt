package unnamed

/**
 * Represents a single option content item in the settings UI.
 *
 * @property itemId Unique id of the item.
 * @property settingId Id of the setting this content belongs to; null when not tied to a setting.
 * @property description Optional explanatory text shown for the option.
 * @property type UI component type used to render the option.
 * @property title The visible title for the option.
 * @property defaultKey Optional default key value.
 * @property settingsOptions Optional list of available option values when the component represents a list.
 */
data class OptionContent(
    val itemId: String,
    val settingId: String? = null,
    val description: String? = null,
    val type: ContentType4,
    override val title: String,
    val defaultKey: String? = null,
    val settingsOptions: List<OptionItem>? = null,
) : LabeledContent(title) {
    /**
     * Identity comes from itemId, not from the title handed to LabeledContent. Two items with equal
     * titles but different itemIds stay distinct.
     */
    override val id: String
        get() = itemId
}
