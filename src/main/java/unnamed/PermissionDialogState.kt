package unnamed

/**
 * Where an entity layout's Android permission dialog stands (EntityLayoutViewState's loaded
 * state): asked for, shown, or dismissed (the default).
 */
enum class PermissionDialogState {
    REQUESTED,
    ON_SCREEN,
    DISMISSED,
}
