package unnamed

/**
 * A development flag's row in the settings (`ComposeMenuBuilder`, `FeatureFlagLoader`): a toggle
 * titled [title], on when [value] is, as the settings' other toggles are built
 * (`SettingsItemsBuilder`).
 */
object FlagFactory {
    @JvmStatic
    fun create(id: String, value: Boolean, title: String): SettingsContent =
        SettingsContent(id = id, type = ContentType4.Toggle, title = title, default = value.toString())
}
