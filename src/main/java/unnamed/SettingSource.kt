package unnamed

/** A source of settings (SettingsDefaults). */
interface SettingSource
