package unnamed

/**
 * The user changed their consent in the preference centre: the settings before and after.
 */
data class SettingsChange(
    val previous: PlaybackSettings2,
    val current: PlaybackSettings2,
) : EntityEvent
