package unnamed

/** What a tap on a link row opens: the app's deep link [deepLink] (`DeviceTextSettingsContent`, `NavigationItem`). */
data class DeepLinkContentType(val id: String, val deepLink: String) : ContentType5
