package unnamed

/** A property kept in saved state (SavedStateDelegate). */
interface StateProperty
