package unnamed

/**
 * Only id, type and title are required. Every other field has a default, and showChevron is the
 * only flag that defaults to true.
 */
data class SettingsContent(
    val id: String,
    val settingId: String? = null,
    val description: String? = null,
    val type: ContentType,
    val title: String,
    val subTitle: String? = null,
    val url: String? = null,
    val default: String? = null,
    val peekImageUrl: String? = null,
    val secondaryText: String? = null,
    val options: List<Option>? = null,
    val titlePosition: String? = null,
    val page: Page? = null,
    val showAdditionalSpacing: Boolean = false,
    val textThemeOverride: Int? = null,
    val urlNeedsAuthorization: Boolean = false,
    val showChevron: Boolean = true,
    val contactSupport: DialogInformation? = null,
    val dialogInformation: DialogInformation2? = null,
)
