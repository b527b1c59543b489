package unnamed

/** The settings document the settings host is initialized with ([PageLoadState.Initialize]). */
class SettingsResponse
