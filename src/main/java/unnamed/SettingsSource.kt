package unnamed

/**
 * The settings content the settings screens are built from (`ComponentMapper2` reads a
 * `SettingsSection` of it). No member is read yet: its callers only hand it on.
 */
interface SettingsSource
