package unnamed

/** A wrapper around the settings page (BaseWrapper). */
open class BaseWrapperType(val settingsScreen: SettingsScreen)
