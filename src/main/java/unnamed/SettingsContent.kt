/*
 * Holds the data for one settings entry: its id, type and title, plus optional texts, links,
 * choices, page, dialogs and layout flags. Only id, type and title must be given, and every other
 * field has a default. The second constructor rebuilds those defaults from a bitmask, so both ways
 * of building an entry end in the primary constructor.
 */
package unnamed

/**
 * In the mask constructor, bits 0, 3 and 4 are never checked, so id, type and title always pass
 * through. A set bit nulls a nullable field, makes showAdditionalSpacing or urlNeedsAuthorization
 * false, and makes showChevron true. Example: mask 65536 (bit 16) with showChevron false gives
 * true, and mask 8192 (bit 13) with showAdditionalSpacing true gives false.
 */
data class SettingsContent(
    val id: String,
    val settingId: String? = null,
    val description: String? = null,
    val type: ContentType4,
    val title: String,
    val subTitle: String? = null,
    val url: String? = null,
    val default: String? = null,
    val peekImageUrl: String? = null,
    val secondaryText: String? = null,
    val options: List<OptionData>? = null,
    val titlePosition: String? = null,
    val page: Page? = null,
    val showAdditionalSpacing: Boolean = false,
    val textThemeOverride: Int? = null,
    val urlNeedsAuthorization: Boolean = false,
    val showChevron: Boolean = true,
    val contactSupport: DialogInformation? = null,
    val dialogInformation: DialogInformation2? = null,
) {
    /**
     * The defaulted constructor in the form the Java callers use: each set bit of mask (bit i for
     * the i-th parameter) takes that parameter's default instead of the value passed.
     */
    constructor(
        id: String, settingId: String?, description: String?, type: ContentType4, title: String,
        subTitle: String?, url: String?, default: String?, peekImageUrl: String?, secondaryText: String?,
        options: List<OptionData>?, titlePosition: String?, page: Page?, showAdditionalSpacing: Boolean,
        textThemeOverride: Int?, urlNeedsAuthorization: Boolean, showChevron: Boolean,
        contactSupport: DialogInformation?, dialogInformation: DialogInformation2?, mask: Int, marker: Any?,
    ) : this(
        id, settingId.takeIf { mask and (1 shl 1) == 0 }, description.takeIf { mask and (1 shl 2) == 0 }, type, title,
        subTitle.takeIf { mask and (1 shl 5) == 0 }, url.takeIf { mask and (1 shl 6) == 0 },
        default.takeIf { mask and (1 shl 7) == 0 }, peekImageUrl.takeIf { mask and (1 shl 8) == 0 },
        secondaryText.takeIf { mask and (1 shl 9) == 0 }, options.takeIf { mask and (1 shl 10) == 0 },
        titlePosition.takeIf { mask and (1 shl 11) == 0 }, page.takeIf { mask and (1 shl 12) == 0 },
        showAdditionalSpacing && mask and (1 shl 13) == 0, textThemeOverride.takeIf { mask and (1 shl 14) == 0 },
        urlNeedsAuthorization && mask and (1 shl 15) == 0, showChevron || mask and (1 shl 16) != 0,
        contactSupport.takeIf { mask and (1 shl 17) == 0 }, dialogInformation.takeIf { mask and (1 shl 18) == 0 },
    )
}
