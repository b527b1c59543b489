package unnamed

/** The level of access a session was authorised with. */
interface AccessLevel {
    /** No authorisation was needed. */
    object None : AccessLevel

    /** The level could not be told. */
    object Unknown : AccessLevel

    /** Authorised directly by the user's own account. */
    object Direct : AccessLevel

    /** Authorised on this device only. */
    object Local : AccessLevel

    /** Open to everyone. */
    object Open : AccessLevel
}
