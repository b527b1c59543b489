package unnamed

/** A setting's value; SettingsDefaults takes the default. */
enum class SettingValue {
    DEFAULT,
}
