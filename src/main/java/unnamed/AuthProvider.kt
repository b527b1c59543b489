package unnamed

/** The provider through which a session was authenticated. */
interface AuthProvider
