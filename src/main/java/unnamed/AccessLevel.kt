package unnamed

/** The level of access a session was authorised with. */
interface AccessLevel
