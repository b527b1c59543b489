package unnamed

/** Why the app's player view gives up its player. */
enum class DeactivateReason {
    LIFECYCLE,
    CONFIGURATION_CHANGE,
    FINISHING,
    RELEASE,
    STICKY_PLAYER_NOT_VISIBLE,
    VIEW_CLEARED,
}
