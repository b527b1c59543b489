package unnamed

/**
 * A settings row that opens a link of the app (`ContentType4.Navigation`), in the form of
 * [DeviceTextSettingsContent]: a tap opens [url], and the row is enabled when it shows a chevron.
 */
data class NavigationItem(
    override val id: String,
    override val title: String,
    val subTitle: String?,
    val url: String,
    val showChevron: Boolean
) : LabeledContent(title, subTitle) {
    override val contentType = DeepLinkContentType(id, url)

    override val isEnabled: Boolean = showChevron
}
