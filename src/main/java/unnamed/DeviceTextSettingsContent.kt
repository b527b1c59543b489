/*
 * Data for a settings row that opens a deep link, enabled only when chevron is true.
 */
package unnamed

data class DeviceTextSettingsContent(
    override val id: String,
    override val title: String,
    val subTitle: String?,
    val deepLink: String,
    val chevron: Boolean = false
) : LabeledContent(title = title, subtitle = subTitle) {
    override val contentType = DeepLinkContentType(id, deepLink)
    override val isEnabled: Boolean = chevron
}
